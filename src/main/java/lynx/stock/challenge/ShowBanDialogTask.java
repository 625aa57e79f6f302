/*
 * Runs on the UI thread after TemporaryBanManager.refreshBanDialog posts it, and adds a new ban
 * dialog only when none is attached under its tag. It stores the new dialog in the manager, clears
 * the manager's snooze start, and wires the dialog's dismiss and expiry promises to the manager's
 * listeners.
 */
package lynx.stock.challenge;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import lynx.stock.chat.activity.FragmentWrapperActivity;
import lynx.stock.chat.fragment.TemporaryBanDialog;

/**
 * Simple workflow to perform some fragment transactions for the ban dialog
 */
final class ShowBanDialogTask implements Runnable {

    private final TemporaryBanManager owner;
    private final FragmentWrapperActivity activity;

    private ShowBanDialogTask(TemporaryBanManager owner, FragmentWrapperActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    public final static Runnable create(TemporaryBanManager owner, FragmentWrapperActivity activity) {
        return new ShowBanDialogTask(owner, activity);
    }

    @Override
    public final void run() {

        FragmentManager manager = activity.getSupportFragmentManager();

        if (manager != null) {
            // Flushes queued transactions so a dialog added by an earlier run is found by its tag,
            // which keeps two quick refreshes from adding two dialogs.
            manager.executePendingTransactions();
            if (manager.findFragmentByTag("challenge.temp.ban.dialog") == null) {
                // A newly added dialog ends any snooze begun by an earlier dismissal.
                owner.snoozeStart = null;
                owner.banDialog = new TemporaryBanDialog();
                owner.banDialog.setBanInfo(owner.buildDialogModel());

                owner.banDialog.getDismissPromise().addListener(owner.dismissListener);
                owner.banDialog.getExpiredPromise().addListener(owner.primaryActionListener);

                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                transaction.add(owner.banDialog, "challenge.temp.ban.dialog");
                // commitAllowingStateLoss does not throw when the activity has already saved its
                // state.
                transaction.commitAllowingStateLoss();
            }
        }
    }
}
