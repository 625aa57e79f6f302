/*
 * Button listener that runs a dialog action and then dismisses the dialog, ignoring which button
 * index fired.
 */
package lynx.stock.chat.vm;

import android.content.DialogInterface;

final class DismissOnClickListener implements DialogInterface.OnClickListener {
    private final DialogViewModel.DialogAction action;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Runs the action first; an exception here propagates and skips the dismiss below.
        this.action.run();
        dialogInterface.dismiss();
    }

    private DismissOnClickListener(DialogViewModel.DialogAction dialogAction) {
        this.action = dialogAction;
    }

    public static DialogInterface.OnClickListener create(DialogViewModel.DialogAction dialogAction) {
        return new DismissOnClickListener(dialogAction);
    }
}
