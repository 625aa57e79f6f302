package kik.core.chat;

import com.fenterex.core.network.xmpp.jid.Jid;

import kik.core.datatypes.Contact;

/** This defines gating methods for conversations and new chats. */
public interface ChatGate {
  boolean isNewChat(final Jid jid);
  boolean allowsConversation(final Contact contact);
  /**
   * Clears the new-chat mark that isNewChat reports for this jid.
   */
  void markSeen(final Jid jid);
}
