package lynx.stock.chat.presentation;

/**
 * Runnable that passes the string captured at creation to restoreDraft each time it runs.
 */
final class MessageTask implements Runnable
{
    private final MediaTrayPresenterImpl presenter;
    private final String message;

    private MessageTask(final MediaTrayPresenterImpl presenter, final String message)
    {
        this.presenter = presenter;
        this.message = message;
    }

    public static Runnable create(final MediaTrayPresenterImpl presenter, final String message)
    {
        return new MessageTask(presenter, message);
    }

    @Override
    public final void run()
    {
        MediaTrayPresenterImpl.restoreDraft(presenter, message);
    }
}
