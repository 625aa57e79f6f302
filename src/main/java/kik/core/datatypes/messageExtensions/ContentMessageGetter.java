package kik.core.datatypes.messageExtensions;

import com.google.common.base.Supplier;

/**
 * No result is kept: every get() calls ContentMessage.titleOrText on the stored message. Instances
 * come only from wrap.
 */
final class ContentMessageGetter implements Supplier {
    private final ContentMessage message;

    private ContentMessageGetter(ContentMessage message) {
        super();
        this.message = message;
    }

    public static Supplier wrap(ContentMessage message) {
        return new ContentMessageGetter(message);
    }

    @Override
    public final Object get() {
        return ContentMessage.titleOrText(message);
    }
}
