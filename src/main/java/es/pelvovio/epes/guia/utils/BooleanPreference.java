/*
 * Wraps one boolean under a fixed key: get falls back to the default when the key is absent, and
 * isSet tells a stored value apart from that fallback.
 */
package es.pelvovio.epes.guia.utils;

import android.content.SharedPreferences;

/**
 * Preferencia booleana guardada en {@link SharedPreferences} bajo una clave.
 */
public class BooleanPreference implements Preference<Boolean> {

    private final SharedPreferences mPreferences;
    private final String mKey;
    private final boolean mDefaultValue;

    public BooleanPreference(SharedPreferences preferences, String key, boolean defaultValue) {
        mPreferences = preferences;
        mKey = key;
        mDefaultValue = defaultValue;
    }

    @Override
    public void set(Boolean value) {
        // commit writes synchronously; unboxing makes a null value throw.
        mPreferences.edit().putBoolean(mKey, value).commit();
    }

    @Override
    public boolean isSet() {
        return mPreferences.contains(mKey);
    }

    @Override
    public Boolean get() {
        // If the key holds a value that is not a boolean, getBoolean throws ClassCastException.
        return mPreferences.getBoolean(mKey, mDefaultValue);
    }

    @Override
    public Boolean getDefaultValue() {
        return mDefaultValue;
    }
}
