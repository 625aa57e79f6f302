/*
 * Dialog button listener that calls dismissAllDialogs on the welcome fragment captured by create.
 * It drops both the DialogInterface and the button index, so the result is the same for any
 * button.
 */
package lynx.stock.chat.fragment;

import android.content.DialogInterface;

final class DismissAllDialogsListener implements DialogInterface.OnClickListener {
    private final KikWelcomeFragment fragment;

    private DismissAllDialogsListener(KikWelcomeFragment kikWelcomeFragment) {
        this.fragment = kikWelcomeFragment;
    }

    public static DialogInterface.OnClickListener create(KikWelcomeFragment kikWelcomeFragment) {
        return new DismissAllDialogsListener(kikWelcomeFragment);
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        this.fragment.dismissAllDialogs();
    }
}
