/*
 * Asynchronous contract: refresh only starts a fetch, and registered listeners later get onSuccess
 * or onFail from it.
 */
package com.samsung.android.watch.samsungcompass.weatherprovider;

/**
 * Gives the sea-level pressure and temperature at the last location fix. Listeners are told on
 * the main thread.
 */
public interface WeatherProvider {
    /**
     * Remove a listener as often as it was added; the server implementation keeps duplicates.
     */
    void addWeatherListener(WeatherListener listener);

    void removeWeatherListener(WeatherListener listener);

    /**
     * Must be called on the main thread; the answer comes later through the listeners.
     */
    void refresh();

    interface WeatherListener {
        /**
         * referencePressure is the sea-level pressure in hPa, temperature is in °C.
         */
        void onSuccess(float referencePressure, float temperature);

        /**
         * networkAvailable is false when there is no network connection, true when the server
         * failed or answered badly.
         */
        void onFail(boolean networkAvailable);
    }
}
