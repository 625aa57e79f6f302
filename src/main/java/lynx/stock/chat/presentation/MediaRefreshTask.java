/*
 * Wraps refreshMedia on one presenter as a Runnable that can only be built through create. Each
 * run calls it once, with no other captured state.
 */
package lynx.stock.chat.presentation;

final class MediaRefreshTask implements Runnable
{
    private final MediaTrayPresenterImpl presenter;

    private MediaRefreshTask(final MediaTrayPresenterImpl presenter)
    {
        this.presenter = presenter;
    }

    public static Runnable create(final MediaTrayPresenterImpl presenter)
    {
        return new MediaRefreshTask(presenter);
    }

    @Override
    public final void run()
    {
        presenter.refreshMedia();
    }
}
