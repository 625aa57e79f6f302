/*
 * Dialog button listener for the missed conversations fragment: any click calls the static
 * onDismissClicked with the fragment captured by create. Neither the dialog nor the button index
 * is read, so the same call happens whichever button it is attached to.
 */
package lynx.stock.chat.fragment;

import android.content.DialogInterface;

final class MissedConversationsDismissListener implements DialogInterface.OnClickListener {
    private final MissedConversationsFragment fragment;

    private MissedConversationsDismissListener(MissedConversationsFragment missedConversationsFragment) {
        this.fragment = missedConversationsFragment;
    }

    public static DialogInterface.OnClickListener create(MissedConversationsFragment missedConversationsFragment) {
        return new MissedConversationsDismissListener(missedConversationsFragment);
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        MissedConversationsFragment.onDismissClicked(this.fragment);
    }
}
