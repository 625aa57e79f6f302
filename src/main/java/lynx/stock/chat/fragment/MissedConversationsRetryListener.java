/*
 * Dialog button listener for the missed conversations fragment: any click calls the static
 * onRetryClicked with the fragment captured by create. The dialog and button index are both
 * ignored, so the same call happens for any button it is attached to.
 */
package lynx.stock.chat.fragment;

import android.content.DialogInterface;

final class MissedConversationsRetryListener implements DialogInterface.OnClickListener {
    private final MissedConversationsFragment fragment;

    private MissedConversationsRetryListener(MissedConversationsFragment missedConversationsFragment) {
        this.fragment = missedConversationsFragment;
    }

    public static DialogInterface.OnClickListener create(MissedConversationsFragment missedConversationsFragment) {
        return new MissedConversationsRetryListener(missedConversationsFragment);
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        MissedConversationsFragment.onRetryClicked(this.fragment);
    }
}
