package lynx.stock.chat.presentation;

import java.util.List;

import kik.core.datatypes.Message;

/**
 * Runnable that passes the captured message and list to showSuggestedResponsesFor. Both are held by reference
 * until it runs.
 */
final class MessageListTask implements Runnable
{
    private final MediaTrayPresenterImpl presenter;
    private final Message message;
    private final List list;

    private MessageListTask(final MediaTrayPresenterImpl presenter, final Message message, final List list)
    {
        this.presenter = presenter;
        this.message = message;
        this.list = list;
    }

    public static Runnable create(final MediaTrayPresenterImpl presenter, final Message message, final List list)
    {
        return new MessageListTask(presenter, message, list);
    }

    @Override
    public final void run()
    {
        MediaTrayPresenterImpl.showSuggestedResponsesFor(presenter, message, list);
    }
}
