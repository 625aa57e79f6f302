package lynx.stock.chat.presentation;

/**
 * Runnable that calls clearAttachments on the presenter each time it runs.
 */
final class CleanupTask implements Runnable
{
    private final MediaTrayPresenterImpl presenter;

    private CleanupTask(final MediaTrayPresenterImpl presenter)
    {
        this.presenter = presenter;
    }

    public static Runnable create(final MediaTrayPresenterImpl presenter)
    {
        return new CleanupTask(presenter);
    }

    @Override
    public final void run()
    {
        MediaTrayPresenterImpl.clearAttachments(presenter);
    }
}
