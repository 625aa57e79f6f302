package lynx.stock.chat.presentation;

import android.content.DialogInterface;

/**
 * Shared stateless listener. Every click passes only the dialog to cancelDialog, whatever button
 * was pressed.
 */
final class CancelDialogListener implements DialogInterface.OnClickListener
{
    private static final CancelDialogListener INSTANCE = new CancelDialogListener();

    private CancelDialogListener()
    {
    }

    public static DialogInterface.OnClickListener instance()
    {
        return INSTANCE;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which)
    {
        MediaTrayPresenterImpl.cancelDialog(dialog);
    }
}
