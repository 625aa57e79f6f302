/*
 * Layout-change listener that calls the static scrollBodyToTop of TemporaryBanDialog for the
 * captured dialog. It does this on every layout change of the view it is attached to.
 */
package lynx.stock.chat.fragment;

import android.view.View;

final class BanDialogLayoutListener implements View.OnLayoutChangeListener {
    private final TemporaryBanDialog dialog;

    private BanDialogLayoutListener(final TemporaryBanDialog dialog)
    {
        this.dialog = dialog;
    }

    public static View.OnLayoutChangeListener create(final TemporaryBanDialog dialog) {
        return new BanDialogLayoutListener(dialog);
    }

	@Override
    public final void onLayoutChange(final View view, final int left, final int top, final int right, final int bottom, final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {
        // All bounds arguments are ignored, so the scroll runs on each callback whatever the old
        // and new bounds were.
        TemporaryBanDialog.scrollBodyToTop(dialog);
    }
}
