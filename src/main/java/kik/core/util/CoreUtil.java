package kik.core.util;

/**
 * Device facts the core reports with its requests.
 */
public interface CoreUtil {
    /** The attribution id of the install. */
    int getAttributionId();
}
