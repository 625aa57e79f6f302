package lynx.stock.chat.fragment;

import kik.core.datatypes.MessageList;

/**
 * Brings the list up to date and shows the given chat, on the UI thread.
 */
final class ShowConversationCallback {
    final ConversationsBaseFragment fragment;

    ShowConversationCallback(ConversationsBaseFragment fragment) {
        this.fragment = fragment;
    }

    void showConversation(MessageList conversation) {
        fragment.runOnUiIfAttached(ConvoListScrollTask.create(this, conversation));
    }
}
