/*
 * Cancel listener that hands a captured ProfilePicUploadTask to
 * UserProfileFragment.handleDialogCancel when the dialog is cancelled; it holds no fragment
 * reference, and its one field is the task.
 */
package lynx.stock.chat.fragment;

import android.content.DialogInterface;

import lynx.stock.util.ProfilePicturePicker.ProfilePicUploadTask;

final class ProfileDialogCancelListener implements DialogInterface.OnCancelListener {
    private final ProfilePicUploadTask listener;

    private ProfileDialogCancelListener(ProfilePicUploadTask listener) {
        this.listener = listener;
    }

    public static DialogInterface.OnCancelListener create(ProfilePicUploadTask listener) {
        return new ProfileDialogCancelListener(listener);
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // The cancelled dialog itself is not forwarded.
        UserProfileFragment.handleDialogCancel(this.listener);
    }
}
