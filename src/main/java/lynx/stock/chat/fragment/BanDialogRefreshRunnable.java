/*
 * Runnable, obtained through create, that calls onBanExpired on the captured TemporaryBanDialog
 * each time it runs and does nothing else.
 */
package lynx.stock.chat.fragment;

final class BanDialogRefreshRunnable implements Runnable {
    private final TemporaryBanDialog dialog;

    private BanDialogRefreshRunnable(final TemporaryBanDialog dialog)
    {
        this.dialog = dialog;
    }

    public static Runnable create(final TemporaryBanDialog dialog) {
        return new BanDialogRefreshRunnable(dialog);
    }

	@Override
    public final void run() {
        dialog.onBanExpired();
    }
}
