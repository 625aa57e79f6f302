package lynx.stock.chat.presentation;

import android.content.DialogInterface;

/**
 * Shared stateless listener. Every click passes only the dialog to dismissDialog, whatever button
 * was pressed.
 */
final class DismissDialogListener implements DialogInterface.OnClickListener
{
    private static final DismissDialogListener INSTANCE = new DismissDialogListener();

    private DismissDialogListener()
    {
    }

    public static DialogInterface.OnClickListener instance()
    {
        return INSTANCE;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which)
    {
        MediaTrayPresenterImpl.dismissDialog(dialog);
    }
}
