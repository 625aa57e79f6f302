package lynx.stock.chat.presentation;

/**
 * Calls refreshMedia on the captured MediaRefresher each time it is run.
 */
final class MediaRefreshRunnable implements Runnable
{
    private final MediaRefresher refresher;

    private MediaRefreshRunnable(MediaRefresher refresher)
    {
        this.refresher = refresher;
    }

    public static Runnable create(MediaRefresher refresher)
    {
        return new MediaRefreshRunnable(refresher);
    }

    @Override
    public final void run()
    {
        MediaRefresher.refreshMedia(refresher);
    }
}
