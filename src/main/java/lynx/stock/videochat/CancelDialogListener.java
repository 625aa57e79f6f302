/*
 * Adapts an OnCancelListener into a button click listener, so a click runs the same handling as
 * cancelling the dialog.
 */
package lynx.stock.videochat;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
    private final DialogInterface.OnCancelListener cancelListener;

    private CancelDialogListener(DialogInterface.OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public static DialogInterface.OnClickListener create(DialogInterface.OnCancelListener cancelListener) {
        return new CancelDialogListener(cancelListener);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The clicked dialog is passed through; which button was pressed is ignored.
        this.cancelListener.onCancel(dialog);
    }
}
