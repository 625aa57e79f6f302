package kik.core.util;

import kik.core.datatypes.ContentItem;

/**
 * Where the bytes of a content message's items are read from: the message keeps them inline.
 */
public final class ContentItemStore {
    private static final ContentItemStore INSTANCE = new ContentItemStore();

    private ContentItemStore() {
    }

    public static ContentItemStore getInstance() {
        return INSTANCE;
    }

    /** The item's bytes, or null when it has none. */
    public byte[] getBytes(ContentItem item) {
        return item == null ? null : item.getBytes();
    }
}
