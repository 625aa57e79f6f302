/*
 * Contract for per-conversation storage of draft text as a Spannable and of message lists, keyed
 * by jid or conversation id.
 */
package kik.core.manager;

import android.text.Spannable;

import java.util.List;

import kik.core.datatypes.Message;

public interface MessageCache {
    Spannable getDraft(String jid);

    void setDraft(String jid, Spannable draft);

    void saveMessages(String jid, List<Message> messages);

    void saveMessage(String jid, Message message);

    List<Message> loadMessages(String conversationId);

    void clearEntry(String conversationId);

    void clearMessages(String conversationId);
}
