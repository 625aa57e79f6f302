/*
 * Deferred step that refreshes the conversation list and then scrolls it to one conversation,
 * reaching the fragment through the ShowConversationCallback it was created with.
 */
package lynx.stock.chat.fragment;

import kik.core.datatypes.MessageList;

final class ConvoListScrollTask implements Runnable {
    private final ShowConversationCallback callback;
    private final MessageList conversation;

    @Override
    public final void run() {
        // The update runs before the scroll so that the scroll acts on the list as just refreshed.
        callback.fragment.updateConvoList(false);
        callback.fragment.scrollToConvo(conversation);
    }

    private ConvoListScrollTask(ShowConversationCallback callback, MessageList conversation) {
        this.callback = callback;
        this.conversation = conversation;
    }

    public static Runnable create(ShowConversationCallback callback, MessageList conversation) {
        return new ConvoListScrollTask(callback, conversation);
    }
}
