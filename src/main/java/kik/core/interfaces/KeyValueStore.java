/*
 * A string-keyed store whose getValue returns Object, so callers must cast. setValue and the other
 * writes take a key, and setValue reports success.
 */
package kik.core.interfaces;

import java.io.File;

public interface KeyValueStore {
    Object getValue(String key, boolean defaultValue);

    void setInt(String key, int value);

    boolean setValue(String key, Object value, String extra);

    void removeKey(String key);

    boolean isFileValid(File file);
}
