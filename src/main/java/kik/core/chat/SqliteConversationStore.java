/*
 * Holds every chat in a map keyed by the owner's jid, mirrored in two SQLite tables: one row per
 * chat for its mute, read and archive state, and one row per message. The constructor loads both
 * tables, then listens for the roster's chat removals and for packets from the connection; pushed
 * messages go through addMessageTo and receipts through raiseStatus, which both save the changed
 * rows and fire update events. The chat lists (active, recent, blocked, favorites) are rebuilt
 * from a snapshot on each call, and the selected index is a position in getRecentChats resolved
 * afresh on every use.
 */
package kik.core.chat;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fenterex.core.network.xmpp.jid.Jid;
import com.fenterex.events.Event;
import com.fenterex.events.EventMapper;
import com.fenterex.events.EventSource;
import com.fenterex.events.Promise;
import com.fenterex.events.Promises;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kik.core.interfaces.ExperimentManager;
import kik.core.chat.profile.ProfileChange;
import kik.core.chat.profile.SentMessage;
import kik.core.datatypes.Contact;
import kik.core.datatypes.ConversationState;
import kik.core.datatypes.Message;
import kik.core.datatypes.MessageList;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IConversation;
import kik.core.messages.MessageStore;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.RosterStore;
import kik.core.net.outgoing.MuteConversationRequest;
import kik.core.net.packets.MessagePacket;
import kik.core.net.packets.ReceiptPacket;
import kik.core.net.outgoing.OutgoingRequest;
import kik.core.net.outgoing.OutgoingSend;
import kik.core.net.outgoing.ReportRequest;
import kik.core.net.outgoing.UnmuteConversationRequest;
import kik.core.util.Callback;

/**
 * The conversations the program creates for {@link IConversation}: each chat's state and messages
 * kept in SQLite tables through Android's SQLiteDatabase, with a MessageList per chat in memory.
 * Messages go out through {@link ICommunication}.
 */
public class SqliteConversationStore implements IConversation, MessageStore {

    /**
     * Every query, save and delete builds its SQL from these names; onCreate runs only when the
     * database file does not yet exist, so an existing file keeps its old tables.
     */
    private static final String CHATS = "conversations";
    private static final String MESSAGES = "messages";

    private final SQLiteOpenHelper helper;
    private final LocalStorage storage;
    private final RosterStore roster;
    private final ICommunication communication;
    /** A message's status as its bubble reads it: sent, delivered, read, failed (100 is sending). */
    private static final int STATUS_SENT = 200;
    /**
     * onPacket maps a read receipt to STATUS_READ and any other receipt type to STATUS_DELIVERED.
     */
    private static final int STATUS_DELIVERED = 400;
    private static final int STATUS_READ = 500;
    private static final int STATUS_FAILED = -100;
    /**
     * The map is synchronized per call, and the compound steps (check-then-create in chatFor,
     * clear-and-refill in load, copying in all) also lock on the map itself; its order is load
     * order, then creation order.
     */
    private final Map<String, MessageList> chats = Collections.synchronizedMap(new LinkedHashMap<String, MessageList>());
    /**
     * Milliseconds since the epoch up to which each chat is muted: Long.MAX_VALUE means until
     * unmuted, 0 means not muted.
     */
    private final Map<String, Long> mutedUntil = Collections.synchronizedMap(new LinkedHashMap<String, Long>());
    /**
     * The time up to which each chat was read; only incoming messages with a strictly later
     * timestamp count as unread.
     */
    private final Map<String, Long> readUntil = Collections.synchronizedMap(new LinkedHashMap<String, Long>());
    /**
     * Owner jids of archived chats, saved as the archived column of the chat row.
     */
    private final Set<String> archived = Collections.synchronizedSet(new HashSet<String>());
    /**
     * Jids the gate was told about through markSeen; it is never written to the database, so it
     * starts empty for each new store.
     */
    private final Set<String> seen = Collections.synchronizedSet(new HashSet<String>());
    private final List<ExperimentManager> experimentListeners = new ArrayList<>();
    /**
     * Volatile so a value set by setSelectedIndex is seen by selected() on any thread; -1 means
     * nothing is selected.
     */
    private volatile int selectedIndex = -1;

    private final EventSource<String> titleEvents = new EventSource<>(this);
    private final EventSource<String> previewEvents = new EventSource<>(this);
    private final EventSource<Void> clearEvents = new EventSource<>(this);
    private final EventSource<Void> syncEvents = new EventSource<>(this);
    private final EventSource<Message> incoming = new EventSource<>(this);
    private final EventSource<Message> outgoing = new EventSource<>(this);
    private final EventSource<MessageList> conversationEvents = new EventSource<>(this);
    /**
     * addEvents fires only from chatFor when a chat is created; countEvents fires there and in
     * removeChat, carrying the chat count after the change.
     */
    private final EventSource<MessageList> addEvents = new EventSource<>(this);
    private final EventSource<MessageList> removeEvents = new EventSource<>(this);
    private final EventSource<String> typingEvents = new EventSource<>(this);
    private final EventSource<MessageList> updateEvents = new EventSource<>(this);
    private final EventSource<MessageList> selectionEvents = new EventSource<>(this);
    private final EventSource<Void> readEvents = new EventSource<>(this);
    private final EventSource<Void> loadEvents = new EventSource<>(this);
    private final EventSource<Void> refreshEvents = new EventSource<>(this);
    private final EventSource<String> draftEvents = new EventSource<>(this);
    private final EventSource<Void> emptyEvents = new EventSource<>(this);
    private final EventSource<String[]> memberIdsEvents = new EventSource<>(this);
    private final EventSource<Message> messageStream = new EventSource<>(this);
    private final EventSource<Contact> contactEvents = new EventSource<>(this);
    private final EventSource<SentMessage> sentMessageEvents = new EventSource<>(this);
    private final EventSource<Integer> countEvents = new EventSource<>(this);
    private final EventSource<Integer> sizeEvents = new EventSource<>(this);
    private final EventSource<ProfileChange> profileChangeEvents = new EventSource<>(this);
    private final EventSource<Message> receivedEvents = new EventSource<>(this);
    private final EventSource<Void> completionEvents = new EventSource<>(this);

    private final ChatGate gate = new ChatGate() {
        @Override
        public boolean isNewChat(Jid jid) {
            String id = jid == null ? null : jid.toString();
            // True only for a jid with no chat in memory that markSeen has not recorded; a null
            // jid is never new.
            return id != null && findConversation(id) == null && !seen.contains(id);
        }

        @Override
        public boolean allowsConversation(Contact contact) {
            // A null contact, or one blocked or deleted, may not start a conversation.
            return contact != null && !contact.isBlocked() && !contact.isDeleted();
        }

        @Override
        public void markSeen(Jid jid) {
            if (jid != null) {
                seen.add(jid.toString());
            }
        }
    };

    public SqliteConversationStore(Context context, LocalStorage storage, RosterStore roster,
            ICommunication communication) {
        // Uses the database file conversations.db.
        this(context, "conversations.db", storage, roster, communication);
    }

    /** Conversations in the named database; a null name keeps them in memory. */
    public SqliteConversationStore(Context context, String databaseName, LocalStorage storage, RosterStore roster,
            ICommunication communication) {
        this.storage = storage;
        this.roster = roster;
        this.communication = communication;
        // Schema version 1 with an empty onUpgrade; the database file opens on the first
        // getReadableDatabase or getWritableDatabase call, which load makes from the constructor.
        helper = new SQLiteOpenHelper(context, databaseName, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Both tables have a text primary key, so the insertWithOnConflict REPLACE calls
                // in saveChat and saveMessage overwrite an existing row instead of adding one.
                db.execSQL("CREATE TABLE " + CHATS + " (jid TEXT PRIMARY KEY, muted_until INTEGER, read_until INTEGER,"
                        + " archived INTEGER)");
                db.execSQL("CREATE TABLE " + MESSAGES + " (id TEXT PRIMARY KEY, jid TEXT, sender TEXT, incoming INTEGER,"
                        + " body TEXT, ts INTEGER, status INTEGER, hidden INTEGER, retry INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // Loading comes before the listeners are added, so the first pushed packet or roster
        // removal already finds the stored chats.
        load();
        if (roster != null) {
            roster.getChatRemovalEvents().addListener(new com.fenterex.events.EventListener<MessageList>() {
                @Override
                public void onEvent(Object sender, MessageList chat) {
                    // Goes through removeConversation, which deletes the chat's rows as well as
                    // the in-memory entry and does nothing for an unknown jid.
                    removeConversation(chat.getOwnerId());
                }
            });
        }
        if (communication != null) {
            communication.getMessageEvents().addListener(new com.fenterex.events.EventListener<Object>() {
                @Override
                public void onEvent(Object sender, Object packet) {
                    // The connection's events are untyped; onPacket ignores anything that is
                    // neither a message nor a receipt packet.
                    onPacket(packet);
                }
            });
        }
    }

    /** What the server pushes: a message goes to its conversation, a receipt raises its messages' status. */
    private void onPacket(Object packet) {
        if (packet instanceof MessagePacket) {
            MessagePacket message = (MessagePacket) packet;
            if (message.getMessage() != null && message.getConversationJid() != null) {
                // chatFor creates and saves the chat when this is its first message, firing
                // addEvents before the message is added.
                addMessageTo(chatFor(message.getConversationJid()), message.getMessage());
            }
        } else if (packet instanceof ReceiptPacket) {
            ReceiptPacket receipt = (ReceiptPacket) packet;
            raiseStatus(receipt.getMessageIds(), ReceiptPacket.READ.equals(receipt.getType()) ? STATUS_READ : STATUS_DELIVERED);
        }
    }

    /** Raises the status of the messages with these ids (see Message.raisePriority) and keeps it. */
    private void raiseStatus(List<String> ids, int status) {
        // A null or empty id list changes nothing and fires no event.
        if (ids == null || ids.isEmpty()) {
            return;
        }
        for (MessageList list : all()) {
            List<Message> matching = new ArrayList<>();
            // Iterates over a copy so the message list can change while it is scanned.
            for (Message m : new ArrayList<>(list.getMessages())) {
                if (m.getId() != null && ids.contains(m.getId())) {
                    matching.add(m);
                }
            }
            if (!matching.isEmpty()) {
                // The new status is set through the chat's own list, then each matching message
                // row is saved again; one update event fires per chat that held a match.
                list.raiseStatus(matching, status, storage);
                for (Message m : matching) {
                    saveMessage(list.getOwnerId(), m);
                }
                updateEvents.fire(list);
            }
        }
    }

    /**
     * Rebuilds the in-memory chats from the database in two passes: chat rows first, then each
     * chat's messages in timestamp order.
     */
    private void load() {
        SQLiteDatabase db = helper.getReadableDatabase();
        // Holding the map's lock keeps chatFor from creating a chat between the clear and the
        // refill.
        synchronized (chats) {
            chats.clear();
            try (Cursor c = db.query(CHATS, new String[] {"jid", "muted_until", "read_until", "archived"},
                    null, null, null, null, null)) {
                while (c.moveToNext()) {
                    String jid = c.getString(0);
                    // Loaded chats get conversation timestamp 0, so a loaded chat with no messages
                    // sorts after every other chat in getRecentChats.
                    chats.put(jid, new MessageList(jid, new ConversationState(0L)));
                    mutedUntil.put(jid, c.getLong(1));
                    readUntil.put(jid, c.getLong(2));
                    // The archived column holds 1 or 0; any non-zero value counts as archived.
                    if (c.getInt(3) != 0) {
                        archived.add(jid);
                    }
                }
            }
        }
        for (MessageList list : all()) {
            List<Message> messages = new ArrayList<>();
            // One query per chat, selecting that chat's messages ordered by ts ascending.
            try (Cursor c = db.query(MESSAGES, new String[] {"id", "sender", "incoming", "body", "ts", "status", "hidden",
                    "retry"}, "jid = ?", new String[] {list.getOwnerId()}, null, null, "ts ASC")) {
                while (c.moveToNext()) {
                    // The cursor columns follow the projection above: id, sender, incoming, body,
                    // ts, status, hidden, retry.
                    messages.add(new Message(c.getString(0), c.getString(1), c.getInt(2) != 0, c.getString(3),
                            c.getLong(4), c.getInt(5), c.getInt(6) != 0, c.getInt(7)));
                }
            }
            list.replaceMessages(messages);
        }
        // Fires after both passes, so listeners see every chat with its messages; refresh fires
        // refreshEvents after this.
        loadEvents.fire(null);
    }

    /**
     * Writes the chat's whole row from the in-memory maps, so every caller updates the map first
     * and then calls this.
     */
    private void saveChat(String jid) {
        ContentValues values = new ContentValues();
        values.put("jid", jid);
        Long muted = mutedUntil.get(jid);
        // A chat with no mute entry is stored as 0, not muted.
        values.put("muted_until", muted == null ? 0L : muted);
        values.put("read_until", readSince(jid));
        values.put("archived", archived.contains(jid) ? 1 : 0);
        helper.getWritableDatabase().insertWithOnConflict(CHATS, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * The row's jid is the chat's owner, which is not always the message's sender; a message saved
     * again after a status change replaces its row by id.
     */
    private void saveMessage(String jid, Message message) {
        ContentValues values = new ContentValues();
        values.put("id", message.getId());
        values.put("jid", jid);
        values.put("sender", message.getSender());
        values.put("incoming", message.isIncoming() ? 1 : 0);
        values.put("body", message.getText());
        values.put("ts", message.getTimestamp());
        values.put("status", message.getStatus());
        values.put("hidden", message.isHidden() ? 1 : 0);
        values.put("retry", message.getRetryCount());
        helper.getWritableDatabase().insertWithOnConflict(MESSAGES, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Get-or-create under the map's lock; a new chat is saved and its add and count events fire
     * while the lock is still held.
     */
    private MessageList chatFor(String jid) {
        synchronized (chats) {
            MessageList list = chats.get(jid);
            if (list == null) {
                // A new chat's conversation timestamp is the current time, which orders it in
                // getRecentChats until its first message.
                list = new MessageList(jid, new ConversationState(System.currentTimeMillis()));
                chats.put(jid, list);
                saveChat(jid);
                addEvents.fire(list);
                countEvents.fire(chats.size());
            }
            return list;
        }
    }

    /**
     * A copy taken under the lock, so callers iterate without holding it; chats added or removed
     * afterwards are not in it.
     */
    private List<MessageList> all() {
        synchronized (chats) {
            return new ArrayList<>(chats.values());
        }
    }

    private static long lastTimestamp(MessageList list) {
        Message last = list.getLastMessage();
        // A chat without messages falls back to its conversation timestamp: 0 for a loaded chat,
        // the creation time for a new one.
        return last == null ? list.getConversationTimestamp() : last.getTimestamp();
    }

    /** The time up to which the chat was read; 0 when it never was. */
    private long readSince(String jid) {
        Long read = readUntil.get(jid);
        return read == null ? 0L : read;
    }

    /** A chat of the new-chats screen: its owner is blocked or not in the user's roster. */
    private boolean blocked(MessageList list) {
        Contact owner = roster == null ? null : roster.getContactById(list.getOwnerId());
        // Without a roster no chat counts as blocked; with one, an owner the roster does not know
        // is enough.
        return roster != null && (owner == null || owner.isBlocked() || !owner.isInRoster());
    }

    /** The incoming messages that came after the chat was last read. */
    private int unread(MessageList list) {
        int unread = 0;
        long since = readSince(list.getOwnerId());
        for (Message message : new ArrayList<>(list.getMessages())) {
            // A message stamped exactly at the read time counts as read.
            if (message.isIncoming() && message.getTimestamp() > since) {
                unread++;
            }
        }
        return unread;
    }

    // ---- lists ----

    @Override
    public MessageList findConversation(String jid) {
        // Unlike getConversation, this never creates a chat.
        return jid == null ? null : chats.get(jid);
    }

    /** 1 for a chat with one person, 2 for a group chat. */
    @Override
    public int getChatType(MessageList messageList) {
        Contact owner = roster == null ? null : roster.getContactById(messageList.getOwnerId());
        // An owner the roster does not know, or no roster at all, gives 1.
        return owner != null && owner.isGroup() ? 2 : 1;
    }

    @Override
    public MessageList getConversation(String jid) {
        return jid == null ? null : chatFor(jid);
    }

    @Override
    public List<MessageList> getActiveChats() {
        List<MessageList> active = new ArrayList<>();
        for (MessageList list : all()) {
            // A chat is active when it is not archived, not blocked in the sense of blocked(), and
            // not hidden.
            if (!archived.contains(list.getOwnerId()) && !blocked(list) && !list.getHidden()) {
                active.add(list);
            }
        }
        return active;
    }

    @Override
    public List<MessageList> getRecentChats() {
        List<MessageList> recent = getActiveChats();
        // Newest last activity first; Long.compare avoids the overflow of subtracting timestamps,
        // and the stable sort keeps map order for equal times.
        Collections.sort(recent, (a, b) -> Long.compare(lastTimestamp(b), lastTimestamp(a)));
        return recent;
    }

    @Override
    public List<MessageList> getMutedChats() {
        List<MessageList> muted = new ArrayList<>();
        for (MessageList list : all()) {
            Long until = mutedUntil.get(list.getOwnerId());
            // A chat muted through setMuted holds Long.MAX_VALUE, so it stays in this list until
            // unmuted.
            if (until != null && until > System.currentTimeMillis()) {
                muted.add(list);
            }
        }
        return muted;
    }

    @Override
    public List<MessageList> getBlockedChats() {
        List<MessageList> result = new ArrayList<>();
        for (MessageList list : all()) {
            if (blocked(list)) {
                result.add(list);
            }
        }
        return result;
    }

    /** The chats of getBlockedChats, which the new-chats screen lists, that have incoming messages not yet read. */
    @Override
    public List<MessageList> getUnreadBlockedChats() {
        List<MessageList> result = new ArrayList<>();
        for (MessageList list : getBlockedChats()) {
            if (unread(list) > 0) {
                result.add(list);
            }
        }
        return result;
    }

    /** Marks the chats read up to their latest message and saves them. */
    @Override
    public void markChatsRead(List<MessageList> readChats) {
        for (MessageList list : readChats) {
            // A chat with no messages is marked read up to its conversation timestamp.
            readUntil.put(list.getOwnerId(), lastTimestamp(list));
            saveChat(list.getOwnerId());
        }
        // Fires once per call, even for an empty list.
        readEvents.fire(null);
    }

    @Override
    public List<MessageList> getArchivedChats() {
        List<MessageList> result = new ArrayList<>();
        for (MessageList list : all()) {
            if (archived.contains(list.getOwnerId())) {
                result.add(list);
            }
        }
        return result;
    }

    @Override
    public List<MessageList> getFavorites() {
        List<MessageList> result = new ArrayList<>();
        for (MessageList list : getRecentChats()) {
            // With no roster the favorites list is always empty.
            if (roster != null && roster.isFavorite(list.getOwnerId())) {
                result.add(list);
            }
        }
        return result;
    }

    /** The position of the chat in the recent chats, or -1. */
    @Override
    public int indexOf(MessageList messageList) {
        // Rebuilds and sorts the recent list on each call, so the position can move as new
        // messages arrive.
        return getRecentChats().indexOf(messageList);
    }

    @Override
    public void setSelectedIndex(int index) {
        // The index is stored even when it is out of range, while the selection event fires only
        // for a chat that exists at that position.
        selectedIndex = index;
        List<MessageList> recent = getRecentChats();
        if (index >= 0 && index < recent.size()) {
            selectionEvents.fire(recent.get(index));
        }
    }

    private MessageList selected() {
        int index = selectedIndex;
        List<MessageList> recent = getRecentChats();
        return index >= 0 && index < recent.size() ? recent.get(index) : null;
    }

    @Override
    public void removeAt(int index) {
        // Indexes into the recent list as it is ordered at the time of the call.
        List<MessageList> recent = getRecentChats();
        if (index >= 0 && index < recent.size()) {
            removeChat(recent.get(index));
        }
    }

    // ---- counts ----

    /** The incoming messages that came after each chat was last read. */
    @Override
    public int getUnreadCount() {
        int unread = 0;
        for (MessageList list : all()) {
            // Counts archived, hidden and blocked chats too.
            unread += unread(list);
        }
        return unread;
    }

    @Override
    public int getTotalCount() {
        // Counts every chat in memory, archived and hidden ones included.
        return chats.size();
    }

    @Override
    public int getMessageCount() {
        int count = 0;
        for (MessageList list : all()) {
            count += list.getMessages().size();
        }
        return count;
    }

    @Override
    public void markAllRead() {
        long now = System.currentTimeMillis();
        for (MessageList list : all()) {
            // The larger of now and the latest message: with now at 1000 and a last message at
            // 1500 the chat is read until 1500, so a message stamped in the future also counts as
            // read.
            long latest = Math.max(now, lastTimestamp(list));
            readUntil.put(list.getOwnerId(), latest);
            saveChat(list.getOwnerId());
        }
        readEvents.fire(null);
    }

    // ---- chat state ----

    @Override
    public ChatGate getChatGate() {
        return gate;
    }

    @Override
    public void archive() {
        // Acts on the chat at selectedIndex in the current recent order; with no valid selection
        // nothing changes.
        MessageList list = selected();
        if (list != null) {
            archived.add(list.getOwnerId());
            saveChat(list.getOwnerId());
            updateEvents.fire(list);
        }
    }

    @Override
    public void unarchive() {
        MessageList list = selected();
        if (list != null) {
            archived.remove(list.getOwnerId());
            saveChat(list.getOwnerId());
            updateEvents.fire(list);
        }
    }

    /** Muted when the stored mute-until time (ms) is still ahead. */
    @Override
    public boolean isMuted(String muteTimestampStr) {
        if (muteTimestampStr == null) {
            return false;
        }
        try {
            // Spaces around the number are trimmed: "5000" with the clock at 4000 is muted, and
            // any text that is not a number is not.
            return Long.parseLong(muteTimestampStr.trim()) > System.currentTimeMillis();
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public void setMuted(MessageList messageList, boolean muted) {
        if (messageList == null) {
            return;
        }
        // Long.MAX_VALUE mutes with no end, 0 unmutes.
        mutedUntil.put(messageList.getOwnerId(), muted ? Long.MAX_VALUE : 0L);
        saveChat(messageList.getOwnerId());
        updateEvents.fire(messageList);
    }

    /** Mutes the chat for {@code mute} seconds, or until unmuted when it is 0 or less. */
    @Override
    public Promise<MuteConversationRequest> muteConversation(String jid, int mute) {
        // Seconds become milliseconds in long arithmetic, so a large int does not overflow: 3600
        // gives now plus 3600000.
        final long until = mute <= 0 ? Long.MAX_VALUE : System.currentTimeMillis() + mute * 1000L;
        // The chat is created and saved locally before the request goes out.
        final MessageList list = chatFor(jid);
        MuteConversationRequest request = new MuteConversationRequest(jid, until);
        return Promises.map(communication.sendPacket(request), new EventMapper<OutgoingRequest, MuteConversationRequest>() {
            @Override
            public MuteConversationRequest map(OutgoingRequest sent) {
                // setMuted stores Long.MAX_VALUE, saves the row and fires the update event; the
                // next two lines then replace that with the computed end time and save again, so
                // the stored row ends with the timed mute.
                setMuted(list, true);
                mutedUntil.put(list.getOwnerId(), until);
                saveChat(list.getOwnerId());
                return (MuteConversationRequest) sent;
            }
        });
    }

    @Override
    public Promise<UnmuteConversationRequest> unmuteConversation(String jid) {
        final MessageList list = chatFor(jid);
        UnmuteConversationRequest request = new UnmuteConversationRequest(jid);
        return Promises.map(communication.sendPacket(request), new EventMapper<OutgoingRequest, UnmuteConversationRequest>() {
            @Override
            public UnmuteConversationRequest map(OutgoingRequest sent) {
                setMuted(list, false);
                return (UnmuteConversationRequest) sent;
            }
        });
    }

    @Override
    public void setTitle(String title) {
        titleEvents.fire(title);
    }

    @Override
    public void removeDraft(String jid) {
        // Drafts live in local storage under "draft." followed by the chat's jid.
        storage.remove("draft." + jid);
        draftEvents.fire(jid);
    }

    @Override
    public void addListener(ExperimentManager experimentManager) {
        if (experimentManager != null) {
            // A null manager is not added.
            experimentListeners.add(experimentManager);
        }
    }

    // ---- messages ----

    /** Adds a message to the chat with its sender. */
    @Override
    public boolean addMessage(Message message) {
        // Files the message under the chat whose owner is its sender, creating that chat when
        // needed; a null message or sender returns false.
        return message != null && message.getSender() != null && addMessageTo(chatFor(message.getSender()), message);
    }

    @Override
    public boolean addMessageTo(MessageList messageList, Message message) {
        if (messageList == null || message == null) {
            return false;
        }
        // Resolving through chatFor puts the message into the stored instance for that owner, even
        // when the caller passes another object with the same owner id, and creates the chat when
        // it is missing.
        MessageList list = chatFor(messageList.getOwnerId());
        Contact contact = roster == null ? null : roster.getContactById(list.getOwnerId());
        // When the chat's list refuses the message, nothing is saved and no event fires.
        if (!list.addMessage(message, contact, contact, storage, false)) {
            return false;
        }
        // The row is saved before any event fires, so listeners that read the database already see
        // the message.
        saveMessage(list.getOwnerId(), message);
        messageStream.fire(message);
        if (message.isIncoming()) {
            incoming.fire(message);
            receivedEvents.fire(message);
        }
        previewEvents.fire(list.getOwnerId());
        updateEvents.fire(list);
        return true;
    }

    private MessageList holding(Message message) {
        for (MessageList list : all()) {
            for (Message m : new ArrayList<>(list.getMessages())) {
                // A message without an id matches no chat, so it is in no conversation.
                if (m.getId() != null && m.getId().equals(message.getId())) {
                    return list;
                }
            }
        }
        return null;
    }

    /** Sends a message already added to its chat (see addMessageTo). */
    @Override
    public Promise<OutgoingSend> sendMessage(final Message message) {
        // The message must already be in a chat, found by id across every chat; otherwise the
        // promise is rejected before anything is sent.
        MessageList list = message == null ? null : holding(message);
        if (list == null) {
            return Promises.rejected(new IllegalArgumentException("message is in no conversation"));
        }
        OutgoingSend send = new OutgoingSend(list.getOwnerId(), message);
        // Listeners hear of the outgoing message before the packet is handed to the connection.
        outgoing.fire(message);
        final List<String> id = Collections.singletonList(message.getId());
        Promise<OutgoingSend> sent = Promises.map(communication.sendPacket(send), new EventMapper<OutgoingRequest, OutgoingSend>() {
            @Override
            public OutgoingSend map(OutgoingRequest sent) {
                // Runs once sendPacket's promise gives the sent request: the message is raised to
                // STATUS_SENT and saved, then the completion event fires.
                raiseStatus(id, STATUS_SENT);
                completionEvents.fire(null);
                return (OutgoingSend) sent;
            }
        });
        sent.addListener(new com.fenterex.events.PromiseCallback<OutgoingSend>() {
            @Override
            public void failed(Throwable error) {
                // A failed send raises the same message to STATUS_FAILED and saves it.
                raiseStatus(id, STATUS_FAILED);
            }
        });
        return sent;
    }

    /**
     * Reports a user (or, with groupJid, a group named by its hashtag) for the reason, with the chat's
     * messages when given (ReportDialogViewModel); the callback hears why, when the server does not
     * take it.
     */
    @Override
    public void sendReport(List<Message> messages, String userJid, String groupJid, String hashtag,
            String reason, final Callback<String> callback) {
        communication.sendPacket(new ReportRequest(userJid, groupJid, hashtag, reason, messages))
                .addListener(new com.fenterex.events.PromiseCallback<OutgoingRequest>() {
                    @Override
                    public void failed(Throwable error) {
                        if (callback != null) {
                            // Only failures reach the callback; String.valueOf turns an error
                            // without a message into the text "null".
                            callback.call(String.valueOf(error.getMessage()));
                        }
                    }
                });
    }

    @Override
    public void deleteMessage(Message message) {
        MessageList list = message == null ? null : holding(message);
        if (list == null) {
            return;
        }
        // Removed from the chat's in-memory list first, then its row is deleted by id.
        list.deleteMessage(message, storage);
        helper.getWritableDatabase().delete(MESSAGES, "id = ?", new String[] {message.getId()});
        updateEvents.fire(list);
    }

    @Override
    public void clearMessages() {
        // Chats stay and only their messages go, yet the empty events fire as well as the clear
        // events.
        for (MessageList list : all()) {
            list.replaceMessages(new ArrayList<Message>());
        }
        helper.getWritableDatabase().delete(MESSAGES, null, null);
        clearEvents.fire(null);
        emptyEvents.fire(null);
    }

    @Override
    public void removeConversation(String jid) {
        MessageList list = findConversation(jid);
        if (list != null) {
            removeChat(list);
        }
    }

    @Override
    public void removeChat(MessageList messageList) {
        // A jid with no chat in the map makes this a no-op, so a second removal of the same chat
        // changes nothing.
        if (messageList == null || chats.remove(messageList.getOwnerId()) == null) {
            return;
        }
        String jid = messageList.getOwnerId();
        SQLiteDatabase db = helper.getWritableDatabase();
        // Deletes the chat's message rows and its chat row, then drops its archive, mute and read
        // state; the gate's seen set is left as it is.
        db.delete(MESSAGES, "jid = ?", new String[] {jid});
        db.delete(CHATS, "jid = ?", new String[] {jid});
        archived.remove(jid);
        mutedUntil.remove(jid);
        readUntil.remove(jid);
        removeEvents.fire(messageList);
        countEvents.fire(chats.size());
        // The empty event fires only when this removal took out the last chat.
        if (chats.isEmpty()) {
            emptyEvents.fire(null);
        }
    }

    @Override
    public void refresh() {
        // Rebuilds every chat from the database, then tells the refresh listeners.
        load();
        refreshEvents.fire(null);
    }

    // ---- restore: no backup is kept on the device ----

    @Override
    public int getRestoreCount() {
        return 0;
    }

    @Override
    public Promise<Boolean> checkRestorable() {
        return Promises.resolved(Boolean.FALSE);
    }

    @Override
    public Promise<XDataRestorationState> restoreXData() {
        // Always rejects, and checkRestorable above always resolves false.
        return Promises.rejected(new IllegalStateException("no backup to restore"));
    }

    // ---- events ----

    @Override public Event<String> getTitleEvents() { return titleEvents.getEventStream(); }
    @Override public Event<String> getPreviewEvents() { return previewEvents.getEventStream(); }
    @Override public Event<Void> getClearEvents() { return clearEvents.getEventStream(); }
    @Override public Event<Void> getSyncEvents() { return syncEvents.getEventStream(); }
    @Override public Event<Message> getIncomingMessages() { return incoming.getEventStream(); }
    @Override public Event<Message> getOutgoingMessages() { return outgoing.getEventStream(); }
    @Override public Event<MessageList> getConversationEvents() { return conversationEvents.getEventStream(); }
    @Override public Event<MessageList> getAddEvents() { return addEvents.getEventStream(); }
    @Override public Event<MessageList> getRemoveEvents() { return removeEvents.getEventStream(); }
    @Override public Event<String> getTypingEvents() { return typingEvents.getEventStream(); }
    @Override public Event<MessageList> getUpdateEvents() { return updateEvents.getEventStream(); }
    @Override public Event<MessageList> getSelectionEvents() { return selectionEvents.getEventStream(); }
    @Override public Event<Void> getReadEvents() { return readEvents.getEventStream(); }
    @Override public Event<Void> getLoadEvents() { return loadEvents.getEventStream(); }
    @Override public Event<Void> getRefreshEvents() { return refreshEvents.getEventStream(); }
    @Override public Event<String> getDraftEvents() { return draftEvents.getEventStream(); }
    @Override public Event<Void> getEmptyEvents() { return emptyEvents.getEventStream(); }
    @Override public Event<String[]> getMemberIdsEvents() { return memberIdsEvents.getEventStream(); }
    @Override public Event<Message> getMessageStreamEvents() { return messageStream.getEventStream(); }
    @Override public Event<Contact> getContactEvents() { return contactEvents.getEventStream(); }
    @Override public Event<SentMessage> getSentMessageEvents() { return sentMessageEvents.getEventStream(); }
    @Override public Event<Integer> getCountEvents() { return countEvents.getEventStream(); }
    @Override public Event<Integer> getSizeEvents() { return sizeEvents.getEventStream(); }
    @Override public Event<ProfileChange> getProfileChangeEvents() { return profileChangeEvents.getEventStream(); }
    @Override public Event<Message> getReceivedEvents() { return receivedEvents.getEventStream(); }
    @Override public Event<Void> getCompletionEvents() { return completionEvents.getEventStream(); }
}
