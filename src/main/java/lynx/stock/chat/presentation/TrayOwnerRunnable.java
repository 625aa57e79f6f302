package lynx.stock.chat.presentation;

/**
 * Calls access$5900 on the captured MediaTrayPresenterImpl$17 instance each time it is run.
 */
final class TrayOwnerRunnable implements Runnable
{
    private final MediaTrayPresenterImpl$17 owner;

    private TrayOwnerRunnable(MediaTrayPresenterImpl$17 owner)
    {
        this.owner = owner;
    }

    public static Runnable create(MediaTrayPresenterImpl$17 owner)
    {
        return new TrayOwnerRunnable(owner);
    }

    @Override
    public final void run()
    {
        MediaTrayPresenterImpl$17.access$5900(owner);
    }
}
