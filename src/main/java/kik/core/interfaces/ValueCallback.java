package kik.core.interfaces;

/**
 * Receives a single int value, with no result and no failure path.
 */
public interface ValueCallback {
    void setValue(int value);
}
