/*
 * Decides whether a contact's conversation may go ahead and whether a chat counts as new.
 * ChatState holds the stored lists, and a readiness check here needs loaded experiments and a
 * recent install.
 */
package kik.core.chat;

import com.fenterex.core.network.xmpp.jid.Jid;

import kik.core.datatypes.Contact;
import kik.core.interfaces.ExperimentManager;

/** This implements ChatGate using the stored bypassed and new chat lists. */
public final class ChatFilter implements ChatGate {
  private final ChatState chatStore;
  private final ExperimentManager experiments;

  public ChatFilter(final ChatState chatStore, final ExperimentManager experiments) {
    this.chatStore = chatStore;
    this.experiments = experiments;
  }

  /**
   * Null is refused, and a bypassed jid always passes. Any other contact must be a ready,
   * unblocked non-group chat, with fewer than 6 bypassed chats stored.
   */
  @Override public boolean allowsConversation(final Contact contact) {
    return contact == null
      ? false
      : ((!contact.isGroup()
        && !contact.isBlocked()
        && isReady()
        && chatStore.bypassedCount() < 6)
      || chatStore.isBypassed(contact.getJid()));
  }

  @Override public boolean isNewChat(final Jid jid) {
    return isReady() && chatStore.isNewChat(jid);
  }

  public void bypassChat(final Jid jid) {
    chatStore.markBypassed(jid);
  }

  @Override public void markSeen(final Jid jid) {
    chatStore.markSeen(jid);
  }

  private boolean isReady() {
    return experiments.isLoaded() && chatStore.isRecentlyInstalled();
  }
}
