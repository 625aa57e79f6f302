package lynx.stock.chat.fragment;

import rx.functions.Action1;

final class ProfileBioSaveCallback implements Action1 {
    private final ProfileEditBioDialogFragment fragment;

    private ProfileBioSaveCallback(ProfileEditBioDialogFragment profileEditBioDialogFragment) {
        this.fragment = profileEditBioDialogFragment;
    }

    public static Action1 create(ProfileEditBioDialogFragment profileEditBioDialogFragment) {
        return new ProfileBioSaveCallback(profileEditBioDialogFragment);
    }

    @Override // rx.functions.Action1
    public void call(Object saveEnabled) {
        // The cast requires a Boolean. Null passes the cast and reaches onSaveEnabledChanged, while
        // other types throw ClassCastException.
        this.fragment.onSaveEnabledChanged((Boolean) saveEnabled);
    }
}
