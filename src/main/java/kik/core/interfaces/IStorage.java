package kik.core.interfaces;

/**
 * Small typed values kept across sessions under string keys.
 */
public interface IStorage {
    boolean contains(String key);

    /** The string kept under the key, or null. */
    String getString(String key);

    void putString(String key, String value);

    Long getLong(String key);

    void putLong(String key, Long value);
}
