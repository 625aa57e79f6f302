package lynx.stock.chat.fragment;

import android.content.DialogInterface;

/**
 * Ignores which button was pressed. Any click on the dialog calls the fragment's openEmojiStatusPicker.
 */
final class UserProfileClickListener implements DialogInterface.OnClickListener {
    private final UserProfileFragment fragment;

    private UserProfileClickListener(UserProfileFragment fragment) {
        this.fragment = fragment;
    }

    public static DialogInterface.OnClickListener create(UserProfileFragment fragment) {
        return new UserProfileClickListener(fragment);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.fragment.openEmojiStatusPicker();
    }
}
