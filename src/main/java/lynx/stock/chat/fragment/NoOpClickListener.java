/*
 * Single shared dialog listener with no fields: getInstance always returns the same instance. Each
 * click passes the dialog and button index unchanged to the static
 * KikScopedDialogFragment.onDialogClick.
 */
package lynx.stock.chat.fragment;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {
    private static final NoOpClickListener INSTANCE = new NoOpClickListener();

    private NoOpClickListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        KikScopedDialogFragment.onDialogClick(dialog, which);
    }
}
