/*
 * Dialog button listener for the missed conversations fragment: any click calls the static
 * onClearClicked with the fragment captured by create. The dialog and button index are ignored, so
 * the routing depends only on which button it is attached to.
 */
package lynx.stock.chat.fragment;

import android.content.DialogInterface;

final class MissedConversationsClearListener implements DialogInterface.OnClickListener {
    private final MissedConversationsFragment fragment;

    private MissedConversationsClearListener(MissedConversationsFragment missedConversationsFragment) {
        this.fragment = missedConversationsFragment;
    }

    public static DialogInterface.OnClickListener create(MissedConversationsFragment missedConversationsFragment) {
        return new MissedConversationsClearListener(missedConversationsFragment);
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        MissedConversationsFragment.onClearClicked(this.fragment);
    }
}
