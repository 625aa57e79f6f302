/*
 * Defers attaching one content message. create only captures the presenter and message; nothing
 * happens until something calls run. That could be posted to a handler or called directly.
 */
package lynx.stock.chat.presentation;

import kik.core.datatypes.messageExtensions.ContentMessage;

/**
 * Runnable that hands the message captured at creation to the presenter through attachPostedContent when
 * run.
 */
final class ContentMessageTask implements Runnable
{
    private final MediaTrayPresenterImpl presenter;
    private final ContentMessage message;

    private ContentMessageTask(final MediaTrayPresenterImpl presenter, final ContentMessage message)
    {
        this.presenter = presenter;
        this.message = message;
    }

    public static Runnable create(final MediaTrayPresenterImpl presenter, final ContentMessage message)
    {
        return new ContentMessageTask(presenter, message);
    }

    @Override
    public final void run()
    {
        // Each run passes the same captured message again.
        MediaTrayPresenterImpl.attachPostedContent(presenter, message);
    }
}
