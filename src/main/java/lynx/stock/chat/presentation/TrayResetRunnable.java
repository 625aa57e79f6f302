package lynx.stock.chat.presentation;

/**
 * Holds no state, so a single shared instance runs the static clearKeyboardState.
 */
final class TrayResetRunnable implements Runnable
{
    private static final TrayResetRunnable INSTANCE;
    static
    {
        INSTANCE = new TrayResetRunnable();
    }

    private TrayResetRunnable()
    {
    }

    public static Runnable get()
    {
        return INSTANCE;
    }

    @Override
    public final void run()
    {
        MediaTrayPresenterImpl.clearKeyboardState();
    }
}
