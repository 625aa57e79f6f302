/*
 * Adapts a dialog action to Android's dialog cancel callback: each cancel event runs the wrapped
 * action. It calls no dismiss, since cancelling a dialog already closes it.
 */
package lynx.stock.chat.vm;

import android.content.DialogInterface;

final class CancelActionListener implements DialogInterface.OnCancelListener {
    private final DialogViewModel.DialogAction action;

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        this.action.run();
    }

    private CancelActionListener(DialogViewModel.DialogAction dialogAction) {
        this.action = dialogAction;
    }

    /**
     * Stands in for the private constructor; each call returns a new listener around the given
     * action.
     */
    public static DialogInterface.OnCancelListener create(DialogViewModel.DialogAction dialogAction) {
        return new CancelActionListener(dialogAction);
    }
}
