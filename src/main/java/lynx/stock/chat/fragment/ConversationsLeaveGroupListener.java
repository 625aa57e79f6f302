/*
 * Dialog click listener that ties one MessageList to ConversationsBaseFragment.handleLeaveGroup;
 * each click forwards the captured fragment and conversation plus the dialog and button index.
 */
package lynx.stock.chat.fragment;

import android.content.DialogInterface;

import kik.core.datatypes.MessageList;

final class ConversationsLeaveGroupListener implements DialogInterface.OnClickListener {
    private final ConversationsBaseFragment fragment;
    private final MessageList conversation;

    private ConversationsLeaveGroupListener(ConversationsBaseFragment fragment, MessageList conversation) {
        this.fragment = fragment;
        this.conversation = conversation;
    }

    public static DialogInterface.OnClickListener create(ConversationsBaseFragment fragment, MessageList conversation) {
        return new ConversationsLeaveGroupListener(fragment, conversation);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Which button was pressed is not checked here; the handler receives which and decides.
        ConversationsBaseFragment.handleLeaveGroup(this.fragment, this.conversation, dialog, which);
    }
}
