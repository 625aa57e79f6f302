package kik.core.util;

import com.dyuproject.protostuff.LinkedBuffer;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.ProtobufIOUtil;

/**
 * Protobuf bytes of protostuff messages.
 */
public final class ProtoUtils {
    private ProtoUtils() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static byte[] serialize(Message message) {
        return ProtobufIOUtil.toByteArray(message, message.cachedSchema(), LinkedBuffer.allocate(512));
    }

    /** A new message of the type read from the bytes; null for null bytes or bytes that do not parse. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T extends Message> T deserialize(byte[] data, Class<T> type) {
        if (data == null) {
            return null;
        }
        try {
            T message = type.getDeclaredConstructor().newInstance();
            ProtobufIOUtil.mergeFrom(data, message, (com.dyuproject.protostuff.Schema) message.cachedSchema());
            return message;
        } catch (Exception e) {
            return null;
        }
    }
}
