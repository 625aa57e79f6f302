/*
 * Stateless click listener that calls the static UserProfileFragment.handleDismiss on any click.
 */
package lynx.stock.chat.fragment;

import android.content.DialogInterface;

final class UserProfileDialogDismissListener implements DialogInterface.OnClickListener {
    /**
     * One shared instance suffices because the listener holds no fields; create returns this same
     * object on every call.
     */
    private static final UserProfileDialogDismissListener INSTANCE = new UserProfileDialogDismissListener();

    private UserProfileDialogDismissListener() {
    }

    public static DialogInterface.OnClickListener create() {
        return INSTANCE;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        UserProfileFragment.handleDismiss();
    }
}
