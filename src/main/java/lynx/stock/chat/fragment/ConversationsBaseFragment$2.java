package lynx.stock.chat.fragment;

import kik.core.datatypes.MessageList;

/**
 * Brings the list up to date and shows the given chat, on the UI thread.
 */
final class ConversationsBaseFragment$2 {
    final ConversationsBaseFragment fragment;

    ConversationsBaseFragment$2(ConversationsBaseFragment fragment) {
        this.fragment = fragment;
    }

    void showConversation(MessageList conversation) {
        fragment.runOnUiIfAttached(ConvoListScrollTask.create(this, conversation));
    }
}
