/*
 * Dialog button listener that calls dismissAllDialogs on the welcome fragment given to create. The
 * dialog and which-button arguments are ignored, so every button it is attached to does the same
 * thing.
 */
package lynx.stock.chat.fragment;

import android.content.DialogInterface;

final class DismissAllDialogsClickListener implements DialogInterface.OnClickListener {
    private final KikWelcomeFragment fragment;

    private DismissAllDialogsClickListener(KikWelcomeFragment kikWelcomeFragment) {
        this.fragment = kikWelcomeFragment;
    }

    public static DialogInterface.OnClickListener create(KikWelcomeFragment kikWelcomeFragment) {
        return new DismissAllDialogsClickListener(kikWelcomeFragment);
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        this.fragment.dismissAllDialogs();
    }
}
