package kik.core.chat.profile;

import kik.core.datatypes.KeyValue;

/**
 * A message the user sent, as the conversation reports it: the conversation's JID (key) and
 * the message body (value).
 */
public final class SentMessage {
    public final KeyValue value;

    public SentMessage(String conversationJid, String body) {
        this.value = new KeyValue(conversationJid, body);
    }
}
