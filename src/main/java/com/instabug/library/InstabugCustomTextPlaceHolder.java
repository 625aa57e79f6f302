package com.instabug.library;

import java.util.EnumMap;
import java.util.Map;

/**
 * Texts the app puts in place of the SDK's own, by key.
 */
public class InstabugCustomTextPlaceHolder {

    public enum Key {
        INVOCATION_HEADER,
        START_CHATS,
        REPORT_BUG,
        REPORT_FEEDBACK,
        CONVERSATION_TEXT_FIELD_HINT
    }

    private final Map<Key, String> placeHolders = new EnumMap<>(Key.class);

    public void set(Key key, String value) {
        placeHolders.put(key, value);
    }

    public String get(Key key) {
        return placeHolders.get(key);
    }
}
