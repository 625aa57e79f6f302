package kik.core.datatypes;

import com.dyuproject.protostuff.Message;

import kik.core.util.ProtoUtils;

/**
 * One stored record: the collection it belongs to (name), its key within it, and its bytes.
 * A record with null data marks a key without content.
 */
public class DataRecord {
    private final String name;
    private final String key;
    private final byte[] data;

    public DataRecord(String name, String key) {
        this(name, key, null);
    }

    public DataRecord(String name, String key, byte[] data) {
        this.name = name;
        this.key = key;
        this.data = data;
    }

    /** A record holding the serialized message. */
    public static <T extends Message> DataRecord create(String name, String key, T message) {
        return new DataRecord(name, key, message == null ? null : ProtoUtils.serialize(message));
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    public byte[] getData() {
        return data;
    }
}
