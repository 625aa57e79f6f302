package lynx.stock.chat.presentation;

/**
 * Runnable that calls refreshSendButton on the presenter; it holds no other state.
 */
final class PostUpdateTask implements Runnable
{
    private final MediaTrayPresenterImpl presenter;

    private PostUpdateTask(final MediaTrayPresenterImpl presenter)
    {
        this.presenter = presenter;
    }

    public static Runnable create(final MediaTrayPresenterImpl presenter)
    {
        return new PostUpdateTask(presenter);
    }

    @Override
    public final void run()
    {
        MediaTrayPresenterImpl.refreshSendButton(presenter);
    }
}
