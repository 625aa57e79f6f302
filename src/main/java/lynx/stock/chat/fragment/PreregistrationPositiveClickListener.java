/*
 * Dialog button listener that calls onPositiveClicked on the preregistration fragment base; the
 * button id is not checked, so any button it is set on takes this path.
 */
package lynx.stock.chat.fragment;

import android.content.DialogInterface;

final class PreregistrationPositiveClickListener implements DialogInterface.OnClickListener {
    private final KikPreregistrationFragmentBase base;

    private PreregistrationPositiveClickListener(KikPreregistrationFragmentBase base) {
        this.base = base;
    }

    public static DialogInterface.OnClickListener create(KikPreregistrationFragmentBase base) {
        return new PreregistrationPositiveClickListener(base);
    }

    @Override
    public final void onClick(DialogInterface i, int id) {
        base.onPositiveClicked();
    }
}
