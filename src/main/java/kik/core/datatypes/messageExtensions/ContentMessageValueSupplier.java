package kik.core.datatypes.messageExtensions;

import com.google.common.base.Supplier;

/**
 * Nothing is cached: each get() calls ContentMessage.titleOrText on the stored message. Instances
 * come only from wrap.
 */
final class ContentMessageValueSupplier implements Supplier {
    private final ContentMessage message;

    private ContentMessageValueSupplier(ContentMessage message) {
        super();
        this.message = message;
    }

    public static Supplier wrap(ContentMessage message) {
        return new ContentMessageValueSupplier(message);
    }

    @Override
    public final Object get() {
        return ContentMessage.titleOrText(message);
    }
}
