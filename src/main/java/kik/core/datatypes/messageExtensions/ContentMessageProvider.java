package kik.core.datatypes.messageExtensions;

import com.google.common.base.Supplier;

/**
 * Each get() calls ContentMessage.titleOrText on the stored message with no caching. Instances
 * come only from wrap.
 */
final class ContentMessageProvider implements Supplier {
    private final ContentMessage message;

    private ContentMessageProvider(ContentMessage message) {
        super();
        this.message = message;
    }

    public static Supplier wrap(ContentMessage message) {
        return new ContentMessageProvider(message);
    }

    @Override
    public final Object get() {
        return ContentMessage.titleOrText(message);
    }
}
