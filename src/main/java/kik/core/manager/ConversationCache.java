package kik.core.manager;

import java.util.List;

import kik.core.datatypes.Contact;
import kik.core.datatypes.Message;
import kik.core.datatypes.BotSearchItem;

import rx.Observable;

/**
 * Conversations are exposed as Contact lists. observeLatestMessage emits a BotProfile for a
 * conversationId.
 */
public interface ConversationCache {
    List<Contact> getConversations();

    Contact getConversationFor(Message message);

    Observable<List<Contact>> observeConversation(String jid);

    List<Contact> getRecentConversations();

    Observable<BotSearchItem.BotProfile> observeLatestMessage(String conversationId);

    boolean hasUnreadConversations();

    void clearCache();
}
