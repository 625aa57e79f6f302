// Part of the messaging server stand-in (see MessagingServer): reads and writes protobuf messages
// of the service schemas as trees of field names, through their descriptors, so the server
// answers calls without being built against the schemas' classes.
package lynx.server;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Proto {
    private Proto() {
    }

    /** A tree of the given pairs: name, value, name, value... */
    static Map<String, Object> tree(Object... pairs) {
        Map<String, Object> t = new LinkedHashMap<String, Object>();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            if (pairs[i + 1] != null) {
                t.put((String) pairs[i], pairs[i + 1]);
            }
        }
        return t;
    }

    /** The generated class's message parsed from bytes, read against its descriptor. */
    static Message parse(String className, byte[] bytes) throws ReflectiveOperationException {
        try {
            return com.google.protobuf.DynamicMessage.parseFrom(descriptor(className), bytes);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** A builder of the generated class's message, over its descriptor. */
    static Message.Builder builder(String className) throws ReflectiveOperationException {
        return com.google.protobuf.DynamicMessage.newBuilder(descriptor(className));
    }

    /**
     * The message type of a generated class: from its static getDescriptor(), else (for classes
     * generated without one, or without reflection tables) by name in the type that encloses it.
     */
    private static Descriptors.Descriptor descriptor(String className) throws ReflectiveOperationException {
        return descriptor(Class.forName(className, true, Proto.class.getClassLoader()));
    }

    private static Descriptors.Descriptor descriptor(Class<?> type) throws ReflectiveOperationException {
        try {
            return (Descriptors.Descriptor) type.getMethod("getDescriptor").invoke(null);
        } catch (NoSuchMethodException e) {
            Class<?> outer = type.getDeclaringClass();
            if (outer == null) {
                throw e;
            }
            Object file = null;
            try {
                file = outer.getMethod("getDescriptor").invoke(null);
            } catch (NoSuchMethodException notFile) {
                return descriptor(outer).findNestedTypeByName(type.getSimpleName());
            }
            return file instanceof Descriptors.FileDescriptor
                    ? ((Descriptors.FileDescriptor) file).findMessageTypeByName(type.getSimpleName())
                    : ((Descriptors.Descriptor) file).findNestedTypeByName(type.getSimpleName());
        }
    }

    /** The fields of a message that are set, by name; repeated ones as lists, messages as trees. */
    static Map<String, Object> toTree(Message m) {
        Map<String, Object> t = new LinkedHashMap<String, Object>();
        for (Map.Entry<Descriptors.FieldDescriptor, Object> e : m.getAllFields().entrySet()) {
            Descriptors.FieldDescriptor f = e.getKey();
            if (f.isRepeated()) {
                List<Object> items = new ArrayList<Object>();
                for (Object item : (List<?>) e.getValue()) {
                    items.add(value(f, item));
                }
                t.put(f.getName(), items);
            } else {
                t.put(f.getName(), value(f, e.getValue()));
            }
        }
        return t;
    }

    private static Object value(Descriptors.FieldDescriptor f, Object v) {
        if (f.getJavaType() == Descriptors.FieldDescriptor.JavaType.MESSAGE) {
            return toTree((Message) v);
        }
        if (f.getJavaType() == Descriptors.FieldDescriptor.JavaType.ENUM) {
            return ((Descriptors.EnumValueDescriptor) v).getName();
        }
        return v;
    }

    /** Sets the fields of the tree that the message has; others are left out. */
    static void fill(Message.Builder b, Map<String, Object> values) {
        for (Map.Entry<String, Object> e : values.entrySet()) {
            Descriptors.FieldDescriptor f = b.getDescriptorForType().findFieldByName(e.getKey());
            if (f == null || e.getValue() == null) {
                continue;
            }
            if (f.isRepeated()) {
                for (Object item : (List<?>) e.getValue()) {
                    Object v = convert(b, f, item);
                    if (v != null) {
                        b.addRepeatedField(f, v);
                    }
                }
            } else {
                Object v = convert(b, f, e.getValue());
                if (v != null) {
                    b.setField(f, v);
                }
            }
        }
    }

    private static Object convert(Message.Builder b, Descriptors.FieldDescriptor f, Object v) {
        switch (f.getJavaType()) {
            case MESSAGE:
                if (!(v instanceof Map)) {
                    return null;
                }
                Message.Builder inner = b.newBuilderForField(f);
                fill(inner, (Map<String, Object>) v);
                return inner.build();
            case ENUM:
                return f.getEnumType().findValueByName(String.valueOf(v));
            case INT:
                return ((Number) v).intValue();
            case LONG:
                return ((Number) v).longValue();
            case FLOAT:
                return ((Number) v).floatValue();
            case DOUBLE:
                return ((Number) v).doubleValue();
            case BOOLEAN:
                return (Boolean) v;
            case STRING:
                return String.valueOf(v);
            case BYTE_STRING:
                return v instanceof com.google.protobuf.ByteString ? v
                        : com.google.protobuf.ByteString.copyFromUtf8(String.valueOf(v));
            default:
                return null;
        }
    }

    /** The list under the name, or an empty one. */
    static List<Object> list(Map<String, Object> t, String name) {
        Object v = t.get(name);
        return v instanceof List ? (List<Object>) v : new ArrayList<Object>();
    }

    /** The local part of a jid tree. */
    static String local(Object jid) {
        return jid instanceof Map ? String.valueOf(((Map<?, ?>) jid).get("local_part")) : null;
    }
}
