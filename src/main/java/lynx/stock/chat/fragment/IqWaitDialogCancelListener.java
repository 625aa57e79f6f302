/*
 * Cancel listener for a wait dialog that hands the cancelled DialogInterface to the base's
 * onWaitDialogCancelled, so the base knows which dialog was cancelled.
 */
package lynx.stock.chat.fragment;

import android.content.DialogInterface;

final class IqWaitDialogCancelListener implements DialogInterface.OnCancelListener {
    private final KikIqFragmentBase base;

    private IqWaitDialogCancelListener(KikIqFragmentBase base) {
        this.base = base;
    }

    public static DialogInterface.OnCancelListener create(KikIqFragmentBase base) {
        return new IqWaitDialogCancelListener(base);
    }

    @Override
    public final void onCancel(DialogInterface dialoginterface) {
        base.onWaitDialogCancelled(dialoginterface);
    }
}
