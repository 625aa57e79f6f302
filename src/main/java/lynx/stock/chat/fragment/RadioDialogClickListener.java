/*
 * Dialog click listener bound to one list view model option; a click passes that option, the
 * dialog and the clicked index to the radio dialog fragment.
 */
package lynx.stock.chat.fragment;

import android.content.DialogInterface;

import lynx.stock.chat.vm.DialogListViewModel;

final class RadioDialogClickListener implements DialogInterface.OnClickListener {
    private final KikRadioDialogFragment fragment;
    private final DialogListViewModel option;

    private RadioDialogClickListener(KikRadioDialogFragment fragment, DialogListViewModel option) {
        this.fragment = fragment;
        this.option = option;
    }

    public static DialogInterface.OnClickListener create(KikRadioDialogFragment fragment, DialogListViewModel option) {
        return new RadioDialogClickListener(fragment, option);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is the position Android reports for a tapped list item, or a negative constant
        // such as BUTTON_POSITIVE when a dialog button was pressed.
        fragment.onRadioOptionClicked(option, dialog, which);
    }
}
