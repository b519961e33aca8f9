/*
 * Wraps one SharedPreferences instance with typed getters and setters and fans out change
 * callbacks by key. The constructor registers this object as the change listener, and on each
 * change onSharedPreferenceChanged notifies only the listeners registered for that key.
 */
package com.samsung.android.watch.samsungcompass.common.preference;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

public class CompassPreferenceHelper implements PreferenceHelper, SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Maps each listener to the single key it watches. Keys are held weakly, so a listener
     * referenced nowhere else can drop out of the map. Adding the same listener again replaces its
     * key, e.g. north_type then pressure_unit leaves only pressure_unit.
     */
    private Map<PreferenceListener, String> mListeners = new WeakHashMap<>();

    private final SharedPreferences mSharedPreferences;

    CompassPreferenceHelper(SharedPreferences sharedPreferences) {
        mSharedPreferences = sharedPreferences;
        mSharedPreferences.registerOnSharedPreferenceChangeListener(this);
    }

    public static CompassPreferenceHelper create(Context context) {
        return new CompassPreferenceHelper(PreferenceManager.getDefaultSharedPreferences(context));
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        for (Map.Entry<PreferenceListener, String> entry : mListeners.entrySet()) {
            // Several listeners may share one key, and each of them is called.
            if (entry.getValue().equals(key)) {
                entry.getKey().onChanged(key);
            }
        }
    }

    @Override
    public void addListener(String key, PreferenceListener listener) {
        Objects.nonNull(key);
        Objects.nonNull(listener);
        mListeners.put(listener, key);
    }

    @Override
    public void removeListener(PreferenceListener listener) {
        Objects.nonNull(listener);
        mListeners.remove(listener);
    }

    @Override
    public void putInt(String key, int val) {
        // apply updates memory at once and writes to disk in the background, so a following get
        // already sees the new value.
        mSharedPreferences.edit().putInt(key, val).apply();
    }

    @Override
    public int getInt(String key) {
        // An unset key reads as 0 here, and the other getters fall back to 0, false and an empty
        // string rather than null.
        return mSharedPreferences.getInt(key, 0);
    }

    @Override
    public void putFloat(String key, float val) {
        mSharedPreferences.edit().putFloat(key, val).apply();
    }

    @Override
    public float getFloat(String key) {
        return mSharedPreferences.getFloat(key, 0);
    }

    @Override
    public void putBoolean(String key, boolean val) {
        mSharedPreferences.edit().putBoolean(key, val).apply();
    }

    @Override
    public boolean getBoolean(String key) {
        return mSharedPreferences.getBoolean(key, false);
    }

    @Override
    public void putString(String key, String val) {
        mSharedPreferences.edit().putString(key, val).apply();
    }

    @Override
    public String getString(String key) {
        return mSharedPreferences.getString(key, "");
    }

}
