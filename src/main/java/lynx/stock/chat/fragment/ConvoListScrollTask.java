package lynx.stock.chat.fragment;

import kik.core.datatypes.MessageList;

final class ConvoListScrollTask implements Runnable {
    private final ConversationsBaseFragment$2 owner;
    private final MessageList conversation;

    @Override
    public final void run() {
        ConversationsBaseFragment$2 owner = this.owner;
        MessageList conversation = this.conversation;
        // The list is updated first so scrollToConvo finds the conversation in the refreshed list
        // rather than the previous one.
        owner.fragment.updateConvoList(false);
        owner.fragment.scrollToConvo(conversation);
    }

    private ConvoListScrollTask(ConversationsBaseFragment$2 owner, MessageList conversation) {
        this.owner = owner;
        this.conversation = conversation;
    }

    public static Runnable create(ConversationsBaseFragment$2 owner, MessageList conversation) {
        return new ConvoListScrollTask(owner, conversation);
    }
}
