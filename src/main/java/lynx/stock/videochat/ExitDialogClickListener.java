package lynx.stock.videochat;

import android.content.DialogInterface;

/**
 * Holds no state, so one shared instance serves every dialog: a click closes the dialog, whichever
 * button it was.
 */
final class ExitDialogClickListener implements DialogInterface.OnClickListener {
    private static final ExitDialogClickListener INSTANCE = new ExitDialogClickListener();

    private ExitDialogClickListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
