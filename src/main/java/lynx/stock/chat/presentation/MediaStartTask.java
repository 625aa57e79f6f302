/*
 * Wraps startMedia on one presenter as a Runnable that can only be built through create. Each run
 * calls it once, with no other captured state.
 */
package lynx.stock.chat.presentation;

final class MediaStartTask implements Runnable
{
    private final MediaTrayPresenterImpl presenter;

    private MediaStartTask(final MediaTrayPresenterImpl presenter)
    {
        this.presenter = presenter;
    }

    public static Runnable create(final MediaTrayPresenterImpl presenter)
    {
        return new MediaStartTask(presenter);
    }

    @Override
    public final void run()
    {
        presenter.startMedia();
    }
}
