package kik.core.storage;

import android.content.SharedPreferences;

import kik.core.interfaces.IStorage;

/**
 * Strings and numbers kept in the app's shared preferences.
 */
public class PreferencesStorage implements IStorage {
    private final SharedPreferences prefs;

    public PreferencesStorage(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    @Override
    public boolean contains(String key) {
        return prefs.contains(key);
    }

    /** The string kept under the key, or null. */
    @Override
    public String getString(String key) {
        return prefs.getString(key, null);
    }

    @Override
    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /** The number kept under the key, or null. */
    @Override
    public Long getLong(String key) {
        return prefs.contains(key) ? Long.valueOf(prefs.getLong(key, 0L)) : null;
    }

    @Override
    public void putLong(String key, Long value) {
        if (value == null) {
            prefs.edit().remove(key).apply();
        } else {
            prefs.edit().putLong(key, value).apply();
        }
    }
}
