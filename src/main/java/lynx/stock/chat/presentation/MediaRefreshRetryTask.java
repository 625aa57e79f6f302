/*
 * Wraps refreshMedia on one presenter as a Runnable that can only be built through create. Each
 * run makes one refreshMedia call, and the task holds no other state.
 */
package lynx.stock.chat.presentation;

final class MediaRefreshRetryTask implements Runnable
{
    private final MediaTrayPresenterImpl presenter;

    private MediaRefreshRetryTask(final MediaTrayPresenterImpl presenter)
    {
        this.presenter = presenter;
    }

    public static Runnable create(final MediaTrayPresenterImpl presenter)
    {
        return new MediaRefreshRetryTask(presenter);
    }

    @Override
    public final void run()
    {
        presenter.refreshMedia();
    }
}
