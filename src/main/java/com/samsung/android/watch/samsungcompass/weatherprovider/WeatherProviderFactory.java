/*
 * Each call builds a new server-backed provider with its own empty listener list.
 */
package com.samsung.android.watch.samsungcompass.weatherprovider;

public class WeatherProviderFactory {
    public static WeatherProvider getWeatherProvider() {
        return new ServerWeatherProvider();
    }
}
