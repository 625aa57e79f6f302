/*
 * Click listener, built through create, that hands each click to the static acknowledgeBan of
 * TemporaryBanDialog. It passes the dialog captured at creation and ignores the clicked view.
 */
package lynx.stock.chat.fragment;

import android.view.View;

final class BanDialogClickListener implements View.OnClickListener {
    private final TemporaryBanDialog dialog;

    private BanDialogClickListener(final TemporaryBanDialog dialog)
    {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(final TemporaryBanDialog dialog) {
        return new BanDialogClickListener(dialog);
    }

	@Override
    public final void onClick(final View view) {
        TemporaryBanDialog.acknowledgeBan(dialog);
    }
}
