/*
 * Declares typed get and put access to stored preferences by key, plus per-key change listeners;
 * CompassPreferenceHelper implements it over SharedPreferences.
 */
package com.samsung.android.watch.samsungcompass.common.preference;

/**
 * Support SharedPreferences (getter/setter + onChange)
 */
public interface PreferenceHelper {
    interface PreferenceListener {
        /**
         * Receives the key that changed, so one callback can tell which setting fired.
         */
        void onChanged(String key);
    }

    void addListener(String key, PreferenceListener preferenceListener);

    void removeListener(PreferenceListener preferenceListener);

    void putInt(String key, int val);

    int getInt(String key);

    void putFloat(String key, float val);

    float getFloat(String key);

    void putBoolean(String key, boolean val);

    boolean getBoolean(String key);

    void putString(String key, String val);

    String getString(String key);
}
