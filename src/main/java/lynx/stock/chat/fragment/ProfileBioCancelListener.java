package lynx.stock.chat.fragment;

import android.content.DialogInterface;

final class ProfileBioCancelListener implements DialogInterface.OnCancelListener {
    private final ProfileEditBioDialogFragment fragment;

    private ProfileBioCancelListener(ProfileEditBioDialogFragment profileEditBioDialogFragment) {
        this.fragment = profileEditBioDialogFragment;
    }

    public static DialogInterface.OnCancelListener create(ProfileEditBioDialogFragment profileEditBioDialogFragment) {
        return new ProfileBioCancelListener(profileEditBioDialogFragment);
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public void onCancel(DialogInterface dialogInterface) {
        // Only the cancel path is wired here. onCancelRequested runs when the dialog is cancelled,
        // and the DialogInterface argument is ignored.
        this.fragment.onCancelRequested();
    }
}
