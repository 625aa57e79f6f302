/*
 * Cancel listener that calls onCancelled on the preregistration fragment base when its dialog is
 * cancelled, such as by the back key or a touch outside, without passing the dialog.
 */
package lynx.stock.chat.fragment;

import android.content.DialogInterface;

final class PreregistrationCancelListener implements DialogInterface.OnCancelListener {
    private final KikPreregistrationFragmentBase base;

    private PreregistrationCancelListener(KikPreregistrationFragmentBase base) {
        this.base = base;
    }

    public static DialogInterface.OnCancelListener create(KikPreregistrationFragmentBase base) {
        return new PreregistrationCancelListener(base);
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        base.onCancelled();
    }
}
