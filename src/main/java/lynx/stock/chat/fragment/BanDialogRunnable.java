/*
 * Runnable that defers applying ban details: create captures a TemporaryBanDialog and a BanInfo,
 * and run passes both to the static applyBanInfo of TemporaryBanDialog. The same BanInfo is
 * applied on every run.
 */
package lynx.stock.chat.fragment;

import kik.core.net.outgoing.BanInfo;

final class BanDialogRunnable implements Runnable {
    private final TemporaryBanDialog dialog;
    private final BanInfo request;

    private BanDialogRunnable(final TemporaryBanDialog dialog, final BanInfo request)
    {
        this.dialog = dialog;
        this.request = request;
    }

    public static Runnable create(final TemporaryBanDialog dialog, final BanInfo request) {
        return new BanDialogRunnable(dialog, request);
    }

	@Override
    public final void run() {
        TemporaryBanDialog.applyBanInfo(dialog, request);
    }
}
