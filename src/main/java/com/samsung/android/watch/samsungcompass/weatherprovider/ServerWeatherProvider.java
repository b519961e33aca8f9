/*
 * Fetches sea-level pressure and temperature for the current location over HTTP and reports them
 * to the registered listeners. refresh runs on the main thread. With no active network it fails at
 * once with networkAvailable false; otherwise it takes a snapshot of the coordinates and passes
 * them to a new daemon thread that runs request. request fails with true on a missing address, a
 * non-200 status, or an I/O or JSON error. Every outcome goes through notifyListeners, which posts
 * to the main looper, so the listener list is only read there.
 */
package com.samsung.android.watch.samsungcompass.weatherprovider;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import com.samsung.android.watch.samsungcompass.CompassApplication;
import com.samsung.android.watch.samsungcompass.managers.CompassLocationManager;
import com.samsung.android.watch.samsungcompass.managers.CompassLocationManagerImpl;
import com.samsung.android.watch.samsungcompass.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * Asks the CP server for GET <base>/weather?lat=..&lon=.., which answers
 * {"pressure": hPa, "temperature": °C}. The base address is the system property
 * weather.server.url, read at each refresh.
 */
class ServerWeatherProvider implements WeatherProvider {
    /**
     * Read with System.getProperty on the worker thread at every request, so a change applies from
     * the next refresh; an unset property gives onFail(true).
     */
    static final String SERVER_URL_PROPERTY = "weather.server.url";
    /**
     * Applies separately to connecting and to each read, so a slow answer can take longer than ten
     * seconds in total.
     */
    private static final int TIMEOUT_MS = 10_000;

    /**
     * Touched on the main thread only: results are posted there. The sensor manager adds its one
     * listener with each of its finish listeners and removes it with each removal, so a listener
     * may be here more than once; each result reaches it once.
     */
    private final List<WeatherListener> mListeners = new ArrayList<>();

    /**
     * Even the no-network failure raised inside refresh is posted through this handler, so
     * listeners are always called later, never during refresh itself.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void addWeatherListener(WeatherListener listener) {
        Objects.requireNonNull(listener);
        mListeners.add(listener);
    }

    @Override
    public void removeWeatherListener(WeatherListener listener) {
        Objects.requireNonNull(listener);
        // List.remove drops only the first equal entry, so a listener added twice stays until it
        // is removed twice.
        mListeners.remove(listener);
    }

    @Override
    public void refresh() {
        ConnectivityManager connectivityManager = (ConnectivityManager) CompassApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only an absent network reports networkAvailable false; an unreachable server shows up
        // later and reports true.
        if (connectivityManager.getActiveNetwork() == null) {
            Logger.w("no network");
            notifyFail(false);
            return;
        }

        // Read here, on the main thread, where the location manager lives.
        CompassLocationManager locationManager = CompassLocationManagerImpl.getInstance();
        final double latitude = locationManager.getLatitude();
        final double longitude = locationManager.getLongitude();

        // Each refresh starts its own thread, so overlapping refreshes may report in either order;
        // a daemon thread does not keep the VM from exiting.
        Thread thread = new Thread(() -> request(latitude, longitude));
        thread.setDaemon(true);
        thread.start();
    }

    private void request(double latitude, double longitude) {
        String base = System.getProperty(SERVER_URL_PROPERTY);
        if (base == null) {
            Logger.e(SERVER_URL_PROPERTY + " is not set");
            notifyFail(true);
            return;
        }
        HttpURLConnection connection = null;
        try {
            // Coordinates use Double's string form, e.g. 37.5 and 127.0 give ?lat=37.5&lon=127.0
            // after the base; a malformed base throws MalformedURLException, which the IOException
            // catch handles.
            URL url = new URL(base + "/weather?lat=" + latitude + "&lon=" + longitude);
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            // Sends the request and blocks for the status; only 200 passes, so any other code,
            // even another 2xx such as 204, is a failure.
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                Logger.e("CP server answered " + code);
                notifyFail(true);
                return;
            }
            StringBuilder body = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    body.append(line);
                }
            }
            JSONObject json = new JSONObject(body.toString());
            // getDouble throws JSONException when a key is missing or not numeric, which ends in
            // onFail(true); both values are narrowed to float for the listener.
            final float pressure = (float) json.getDouble("pressure");
            final float temperature = (float) json.getDouble("temperature");
            Logger.i("CP server pressure : " + pressure + " temperature : " + temperature);
            notifyListeners(listener -> listener.onSuccess(pressure, temperature));
        } catch (IOException | JSONException e) {
            Logger.e("CP server fail : " + e);
            notifyFail(true);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void notifyFail(boolean networkAvailable) {
        notifyListeners(listener -> listener.onFail(networkAvailable));
    }

    private void notifyListeners(Consumer<WeatherListener> call) {
        // The list is read when the posted task runs, not when it is posted; distinct uses equals,
        // so [A, A, B] calls A once and B once.
        mMainHandler.post(() -> mListeners.stream().distinct().forEach(call));
    }
}
