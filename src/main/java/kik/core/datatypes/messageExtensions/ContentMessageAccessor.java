package kik.core.datatypes.messageExtensions;

import com.google.common.base.Supplier;

/**
 * Nothing is cached, since every get() calls ContentMessage.titleOrText on the stored message.
 * Instances come only from wrap.
 */
final class ContentMessageAccessor implements Supplier {
    private final ContentMessage message;

    private ContentMessageAccessor(ContentMessage message) {
        super();
        this.message = message;
    }

    public static Supplier wrap(ContentMessage message) {
        return new ContentMessageAccessor(message);
    }

    @Override
    public final Object get() {
        return ContentMessage.titleOrText(message);
    }
}
