package kik.core.datatypes.messageExtensions;

import com.google.common.base.Supplier;

/**
 * No value is cached: every get() calls ContentMessage.titleOrText on the stored message.
 * Instances come only from wrap.
 */
final class ContentValueSupplier implements Supplier {
    private final ContentMessage message;

    private ContentValueSupplier(ContentMessage message) {
        super();
        this.message = message;
    }

    public static Supplier wrap(ContentMessage message) {
        return new ContentValueSupplier(message);
    }

    @Override
    public final Object get() {
        return ContentMessage.titleOrText(message);
    }
}
