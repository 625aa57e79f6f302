/*
 * Declares a conversation list contract. It holds MessageList chats, offers views such as active,
 * muted, blocked, archived, favourite and recent, and adds, sends and deletes Message values.
 * Mute, unmute and sendMessage answer through Promises, and restoreXData through a Promise of the
 * nested XDataRestorationState. Most other changes are published as typed Events. Selection and
 * removal by position use int indexes through setSelectedIndex, indexOf and removeAt.
 */
package kik.core.interfaces;

import com.fenterex.events.Event;
import com.fenterex.events.Promise;

import java.util.List;

import kik.core.chat.ChatGate;
import kik.core.chat.profile.ProfileChange;
import kik.core.chat.profile.SentMessage;
import kik.core.datatypes.Contact;
import kik.core.datatypes.Message;
import kik.core.datatypes.MessageList;
import kik.core.net.outgoing.MuteConversationRequest;
import kik.core.net.outgoing.OutgoingSend;
import kik.core.net.outgoing.UnmuteConversationRequest;
import kik.core.util.Callback;

public interface IConversation {

    /**
     * Immutable counts of what a restore brought back, kept in final public fields.
     */
    public static class XDataRestorationState {
        public final int chatsRestored;
        public final int groupsRestored;
        public final int totalRestored;

        public XDataRestorationState(int chatsRestored, int groupsRestored) {
            this.chatsRestored = chatsRestored;
            this.groupsRestored = groupsRestored;
            // The total is computed once from the fields just set, so it can never drift from its
            // parts. For example, 3 chats and 2 groups give 5.
            totalRestored = this.chatsRestored + this.groupsRestored;
        }
    }

    void clearMessages();

    void markAllRead();

    ChatGate getChatGate();

    void archive();

    void unarchive();

    List<MessageList> getActiveChats();

    List<MessageList> getMutedChats();

    List<MessageList> getBlockedChats();

    List<MessageList> getArchivedChats();

    List<MessageList> getUnreadBlockedChats();

    /**
     * Takes the chats to mark as a list, unlike markAllRead, which takes no arguments.
     */
    void markChatsRead(List<MessageList> readChats);

    int getUnreadCount();

    void refresh();

    int getTotalCount();

    int getMessageCount();

    List<MessageList> getFavorites();

    List<MessageList> getRecentChats();

    int getRestoreCount();

    Promise<XDataRestorationState> restoreXData();

    Promise<Boolean> checkRestorable();

    int indexOf(MessageList messageList);

    /**
     * mute is an int here, while setMuted takes a boolean and a MessageList instead of a jid.
     */
    Promise<MuteConversationRequest> muteConversation(String jid, int mute);

    Event<String> getTitleEvents();

    MessageList findConversation(String jid);

    int getChatType(MessageList messageList);

    void setSelectedIndex(int index);

    /**
     * The result comes through the Callback as a String, not through a Promise like the other
     * sends.
     */
    void sendReport(List<Message> messages, String userJid, String groupJid, String hashtag, String reason, Callback<String> callback);

    void setMuted(MessageList messageList, boolean muted);

    void addListener(ExperimentManager experimentManager);

    /**
     * Both add methods report a boolean. addMessageTo names the target MessageList, while
     * addMessage leaves the choice to the implementation.
     */
    boolean addMessage(Message message);

    boolean addMessageTo(MessageList messageList, Message message);

    Event<String> getPreviewEvents();

    void removeAt(int index);

    void removeConversation(String jid);

    void deleteMessage(Message message);

    void removeChat(MessageList messageList);

    Promise<OutgoingSend> sendMessage(Message message);

    Event<Void> getClearEvents();

    void setTitle(String title);

    Promise<UnmuteConversationRequest> unmuteConversation(String jid);

    Event<Void> getSyncEvents();

    Event<Message> getIncomingMessages();

    Event<Message> getOutgoingMessages();

    MessageList getConversation(String jid);

    Event<MessageList> getConversationEvents();

    /**
     * Takes a timestamp string rather than a jid. How that string is read is left to the
     * implementation.
     */
    boolean isMuted(String muteTimestampStr);

    Event<MessageList> getAddEvents();

    void removeDraft(String jid);

    Event<MessageList> getRemoveEvents();

    Event<String> getTypingEvents();

    Event<MessageList> getUpdateEvents();

    Event<MessageList> getSelectionEvents();

    Event<Void> getReadEvents();

    Event<Void> getLoadEvents();

    Event<Void> getRefreshEvents();

    Event<String> getDraftEvents();

    Event<Void> getEmptyEvents();

    /**
     * The payload is a String array, so listeners receive several ids in each event.
     */
    Event<String[]> getMemberIdsEvents();

    Event<Message> getMessageStreamEvents();

    Event<Contact> getContactEvents();

    Event<SentMessage> getSentMessageEvents();

    Event<Integer> getCountEvents();

    Event<Integer> getSizeEvents();

    Event<ProfileChange> getProfileChangeEvents();

    Event<Message> getReceivedEvents();

    Event<Void> getCompletionEvents();
}
