/*
 * Dialog button listener for the missed conversations fragment: any click calls the static
 * onOpenClicked with the fragment captured by create. The dialog and button index are ignored, so
 * its effect depends only on which button it is attached to.
 */
package lynx.stock.chat.fragment;

import android.content.DialogInterface;

final class MissedConversationsOpenListener implements DialogInterface.OnClickListener {
    private final MissedConversationsFragment fragment;

    private MissedConversationsOpenListener(MissedConversationsFragment missedConversationsFragment) {
        this.fragment = missedConversationsFragment;
    }

    public static DialogInterface.OnClickListener create(MissedConversationsFragment missedConversationsFragment) {
        return new MissedConversationsOpenListener(missedConversationsFragment);
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        MissedConversationsFragment.onOpenClicked(this.fragment);
    }
}
