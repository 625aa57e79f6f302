/*
 * Wraps one Android Bundle and forwards each put and get straight to it, so subclasses can read
 * and write a screen's arguments through named, typed methods. The wrapped bundle is never null:
 * the field starts with an empty one, and setBundle swaps a null argument for a new empty one.
 * getBundle and toBundle both return that same object rather than a copy, so a change made through
 * either is seen by the wrapper too.
 */
package lynx.stock.util;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A Bundle of a screen's arguments, read and written by typed keys in subclasses.
 */
public class TypedBundle {

    private Bundle bundle = new Bundle();

    public TypedBundle() {
    }

    public TypedBundle(Bundle bundle) {
        // Goes through setBundle so that a null argument still leaves an empty bundle to work
        // with.
        setBundle(bundle);
    }

    /** Takes the given arguments in place of the current ones; null leaves it empty. */
    public TypedBundle setBundle(Bundle bundle) {
        this.bundle = bundle == null ? new Bundle() : bundle;
        return this;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public Bundle toBundle() {
        return bundle;
    }

    public boolean containsKey(String key) {
        return bundle.containsKey(key);
    }

    public void remove(String key) {
        bundle.remove(key);
    }

    public void putString(String key, String value) {
        bundle.putString(key, value);
    }

    public String getString(String key) {
        return bundle.getString(key);
    }

    public String getString(String key, String defaultValue) {
        return bundle.getString(key, defaultValue);
    }

    public void putInt(String key, int value) {
        bundle.putInt(key, value);
    }

    /**
     * The Bundle gives back defaultValue when the key is absent.
     */
    public int getInt(String key, int defaultValue) {
        return bundle.getInt(key, defaultValue);
    }

    public void putLong(String key, long value) {
        bundle.putLong(key, value);
    }

    public long getLong(String key, long defaultValue) {
        return bundle.getLong(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        bundle.putBoolean(key, value);
    }

    /**
     * Without a default, a missing key reads as false, the Bundle's own default.
     */
    public boolean getBoolean(String key) {
        return bundle.getBoolean(key);
    }

    /**
     * Use this overload when a missing key has to read as true.
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        return bundle.getBoolean(key, defaultValue);
    }

    public void putParcelable(String key, Parcelable value) {
        bundle.putParcelable(key, value);
    }

    public <T extends Parcelable> T getParcelable(String key) {
        return bundle.getParcelable(key);
    }

    public void putSerializable(String key, Serializable value) {
        bundle.putSerializable(key, value);
    }

    public Serializable getSerializable(String key) {
        return bundle.getSerializable(key);
    }

    public void putStringArrayList(String key, ArrayList<String> value) {
        bundle.putStringArrayList(key, value);
    }

    public ArrayList<String> getStringArrayList(String key) {
        return bundle.getStringArrayList(key);
    }
}
