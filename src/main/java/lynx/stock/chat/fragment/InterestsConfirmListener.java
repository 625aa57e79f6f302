/*
 * Dialog click listener that calls InterestsPickerFragment.handleConfirm on the captured fragment.
 */
package lynx.stock.chat.fragment;

import android.content.DialogInterface;

final class InterestsConfirmListener implements DialogInterface.OnClickListener {
    private final InterestsPickerFragment fragment;

    private InterestsConfirmListener(InterestsPickerFragment fragment) {
        this.fragment = fragment;
    }

    public static DialogInterface.OnClickListener create(InterestsPickerFragment fragment) {
        return new InterestsConfirmListener(fragment);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Neither dialog nor which is used, so any button wired to this listener confirms in the
        // same way.
        InterestsPickerFragment.handleConfirm(this.fragment);
    }
}
