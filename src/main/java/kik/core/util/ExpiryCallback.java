package kik.core.util;

/**
 * Hears when a pending token runs out.
 */
public interface ExpiryCallback {
    void onExpired();
}
