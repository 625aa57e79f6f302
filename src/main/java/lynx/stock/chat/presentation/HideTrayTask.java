package lynx.stock.chat.presentation;

/**
 * Runnable that calls hideTray on the presenter; it holds no other state.
 */
final class HideTrayTask implements Runnable
{
    private final MediaTrayPresenterImpl presenter;

    private HideTrayTask(final MediaTrayPresenterImpl presenter)
    {
        this.presenter = presenter;
    }

    public static Runnable create(final MediaTrayPresenterImpl presenter)
    {
        return new HideTrayTask(presenter);
    }

    @Override
    public final void run()
    {
        MediaTrayPresenterImpl.hideTray(presenter);
    }
}
