package lynx.stock.chat.presentation;

/**
 * Runnable that calls refreshTrayMedia on the presenter; it holds no other state.
 */
final class RefreshTrayTask implements Runnable
{
    private final MediaTrayPresenterImpl presenter;

    private RefreshTrayTask(final MediaTrayPresenterImpl presenter)
    {
        this.presenter = presenter;
    }

    public static Runnable create(final MediaTrayPresenterImpl presenter)
    {
        return new RefreshTrayTask(presenter);
    }

    @Override
    public final void run()
    {
        MediaTrayPresenterImpl.refreshTrayMedia(presenter);
    }
}
