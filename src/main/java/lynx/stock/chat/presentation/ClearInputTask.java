package lynx.stock.chat.presentation;

/**
 * Runnable that calls clearDraft on the presenter; it holds no other state.
 */
final class ClearInputTask implements Runnable
{
    private final MediaTrayPresenterImpl presenter;

    private ClearInputTask(final MediaTrayPresenterImpl presenter)
    {
        this.presenter = presenter;
    }

    public static Runnable create(final MediaTrayPresenterImpl presenter)
    {
        return new ClearInputTask(presenter);
    }

    @Override
    public final void run()
    {
        MediaTrayPresenterImpl.clearDraft(presenter);
    }
}
