/*
 * Binds an options dialog to one conversation. The factory captures the fragment, the list of
 * offered items and the MessageList. Each click passes them, together with the dialog and the
 * chosen index, to ConversationsBaseFragment.onConversationOptionChosen.
 */
package lynx.stock.chat.fragment;

import android.content.DialogInterface;

import java.util.List;

import kik.core.datatypes.MessageList;

final class ConversationOptionClickListener implements DialogInterface.OnClickListener {
    private final ConversationsBaseFragment fragment;
    private final List items;
    private final MessageList conversation;

    private ConversationOptionClickListener(ConversationsBaseFragment fragment, List items,
            MessageList conversation) {
        this.fragment = fragment;
        this.items = items;
        this.conversation = conversation;
    }

    public static DialogInterface.OnClickListener create(ConversationsBaseFragment fragment,
            List items, MessageList conversation) {
        return new ConversationOptionClickListener(fragment, items, conversation);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog and which are forwarded untouched; this listener interprets neither of them
        // and leaves the choice to the handler.
        ConversationsBaseFragment.onConversationOptionChosen(this.fragment, this.items, this.conversation, dialog, which);
    }
}
