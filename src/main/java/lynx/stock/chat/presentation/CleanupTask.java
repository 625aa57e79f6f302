package lynx.stock.chat.presentation;

/**
 * Runnable that calls access$19000 on the presenter each time it runs.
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
        MediaTrayPresenterImpl.access$19000(presenter);
    }
}
