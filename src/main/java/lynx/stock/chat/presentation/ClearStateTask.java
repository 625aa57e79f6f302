package lynx.stock.chat.presentation;

/**
 * Runnable that calls resetState on the presenter; it holds no other state.
 */
final class ClearStateTask implements Runnable
{
    private final MediaTrayPresenterImpl presenter;

    private ClearStateTask(final MediaTrayPresenterImpl presenter)
    {
        this.presenter = presenter;
    }

    public static Runnable create(final MediaTrayPresenterImpl presenter)
    {
        return new ClearStateTask(presenter);
    }

    @Override
    public final void run()
    {
        MediaTrayPresenterImpl.resetState(presenter);
    }
}
