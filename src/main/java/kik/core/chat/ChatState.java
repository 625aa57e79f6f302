package kik.core.chat;

import com.fenterex.core.network.xmpp.jid.Jid;

import java.util.Set;

import kik.core.interfaces.LocalStorage;
import kik.core.util.TimeUtils;

/** This keeps track of new chats and allowed chats. */
public final class ChatState {
  private final LocalStorage storage;

  // The set of bypassed chats, ie chats that are let through the filter.
  private final Set<String> bypassedChats;

  // The set of new chat Jids that have not been marked as seen yet.
  private final Set<String> newChats;

  public ChatState(final LocalStorage storage) {
    this.storage = storage;
    // Both sets persist under fixed keys; save() must write the same keys or the state is lost on
    // reload.
    this.bypassedChats = loadChatSet("com.zenlafen.stock.chat.chats_bypassed");
    this.newChats = loadChatSet("com.zenlafen.stock.chat.chats_new");
  }

  final int bypassedCount() { return bypassedChats.size(); }

  final boolean isBypassed(final Jid jid) {
    return jid == null
      ? false
      : this.bypassedChats.contains(jid.toString());
  }

  final boolean isNewChat(final Jid jid) {
    return jid == null
      ? false
      : this.newChats.contains(jid.toString());
  }

  /**
   * Saves only when an entry was actually removed.
   */
  final void markSeen(final Jid jid) {
    if (jid != null) {
      final String jidString = jid.toString();
      if (newChats.contains(jidString)) {
        this.newChats.remove(jidString);
        save();
      }
    }
  }

  final void markBypassed(final Jid jid) {
    if (jid != null) {
      final String jidString = jid.toString();
      // Bypassing also marks the chat as new until markSeen. A repeated bypass changes nothing and
      // skips the save.
      if (!bypassedChats.contains(jid.toString())) {
        bypassedChats.add(jidString);
        newChats.add(jidString);
        save();
      }
    }
  }

  final boolean isRecentlyInstalled() {
    // True for fewer than 7 whole days, as counted by TimeUtils.daysSince on the install time.
    return TimeUtils.daysSince(storage.getInstallTime()) < 7L;
  }

  private Set<String> loadChatSet(final String key) { return storage.getStringSet(key); }

  /**
   * Writes both sets on every change, even when only one of them changed.
   */
  private void save() {
    storage.putStringSet("com.zenlafen.stock.chat.chats_bypassed", bypassedChats);
    storage.putStringSet("com.zenlafen.stock.chat.chats_new", newChats);
  }
}
