package kik.core.datatypes.messageExtensions;

import com.google.common.base.Supplier;

/**
 * Each get() calls ContentMessage.titleOrText on the stored message anew. Instances come only from
 * wrap.
 */
final class ContentMessageSource implements Supplier {
    private final ContentMessage message;

    private ContentMessageSource(ContentMessage message) {
        super();
        this.message = message;
    }

    public static Supplier wrap(ContentMessage message) {
        return new ContentMessageSource(message);
    }

    @Override
    public final Object get() {
        return ContentMessage.titleOrText(message);
    }
}
