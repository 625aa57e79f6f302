/*
 * The contacts map is filled from the table during construction, and every lookup reads it.
 * updateContact is the one write path: for a group it may first set the signed-in user's role,
 * then it stores the contact in the map, writes its row, fires the change and roster events, calls
 * the listeners registered for that id, and fires the size when the id is new. Adding, removing,
 * blocking, unblocking and name lookups change a contact and pass it through updateContact. Every
 * returned promise is already settled, except fetchByName when it must ask the server.
 */
package kik.core.roster;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fenterex.core.network.xmpp.jid.Jid;
import com.fenterex.entity.model.EntityCommon;
import com.fenterex.events.Event;
import com.fenterex.events.EventSource;
import com.fenterex.events.Promise;
import com.fenterex.events.Promises;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kik.core.AccountInfo;
import kik.core.datatypes.BasicPermissions;
import kik.core.datatypes.Contact;
import kik.core.datatypes.Group;
import kik.core.datatypes.MemberPermissions;
import kik.core.datatypes.Message;
import kik.core.datatypes.MessageList;
import kik.core.datatypes.RegularAdminPermissions;
import kik.core.datatypes.SuperAdminPermissions;
import kik.core.datatypes.UserJid;
import kik.core.datatypes.messageExtensions.FriendAttributeMessageAttachment;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.RosterStore;
import kik.core.xiphias.JidConverter;
import kik.core.xiphias.XiphiasService;

/**
 * The roster the program creates for {@link RosterStore}: the contacts kept in a SQLite table through
 * Android's SQLiteDatabase, with an in-memory copy for lookups. Contacts come in through
 * {@link #updateContact}; a fetch answers from the roster and fails for a contact it does not hold.
 */
public class SqliteRosterStore implements RosterStore {

    private static final String TABLE = "contacts";
    /**
     * load reads these columns by index in this exact order (0 is jid, 13 is is_group), so adding
     * or reordering a column must keep load's indices in step.
     */
    private static final String[] COLUMNS = {"jid", "display_name", "username", "first_name", "last_name",
            "photo_url", "in_roster", "blocked", "verified", "muted", "hidden", "bot", "self", "is_group"};

    private final SQLiteOpenHelper helper;
    /**
     * Keyed by the contact's identifier string. Lookups hand out the stored Contact objects
     * themselves, so setters on a returned contact change the in-memory copy, and only
     * updateContact writes that change to the table.
     */
    private final Map<String, Contact> contacts = new ConcurrentHashMap<>();
    /**
     * A CopyOnWriteArrayList per id lets updateContact iterate the listeners while
     * getContactWithListener adds one on another thread.
     */
    private final Map<String, List<RosterListener>> listeners = new ConcurrentHashMap<>();
    private final EventSource<Contact> contactChanges = new EventSource<>(this);
    private final EventSource<MessageList> chatRemovals = new EventSource<>(this);
    /**
     * xiphias and storage stay null with the other two constructors. fetchByName then rejects
     * names it does not hold, and updateContact and getContactOrNull skip their signed-in-user
     * handling.
     */
    private XiphiasService xiphias;
    private LocalStorage storage;
    private final EventSource<Integer> sizeEvents = new EventSource<>(this);
    private final EventSource<Object> rosterEvents = new EventSource<>(this);
    private final EventSource<Void> resetEvents = new EventSource<>(this);
    private final EventSource<Void> clearEvents = new EventSource<>(this);
    private final EventSource<List<String>> namesEvents = new EventSource<>(this);
    private final EventSource<List<Group>> groupsEvents = new EventSource<>(this);
    private final EventSource<Object> syncEvents = new EventSource<>(this);
    private final EventSource<String> avatarEvents = new EventSource<>(this);
    private final EventSource<String> bioEvents = new EventSource<>(this);
    private final EventSource<String> displayNameEvents = new EventSource<>(this);
    private final EventSource<List<Jid>> jidsEvents = new EventSource<>(this);
    private volatile boolean flag;
    private volatile boolean secondFlag;

    public SqliteRosterStore(Context context) {
        this(context, "roster.db");
    }

    /**
     * The same, asking the server for the users it does not hold (fetchByName), and keeping groups
     * as the group screens read them: without the signed-in user, whose role is their permissions.
     */
    public SqliteRosterStore(Context context, XiphiasService xiphias, LocalStorage storage) {
        // load runs inside this(...) before these two fields are assigned; load uses neither of
        // them.
        this(context, "roster.db");
        this.xiphias = xiphias;
        this.storage = storage;
    }

    /** A roster in the named database; a null name keeps it in memory. */
    public SqliteRosterStore(Context context, String databaseName) {
        // Schema version 1: onCreate runs only for a database that has no version yet, and
        // onUpgrade does nothing, so raising the version would run no migration.
        helper = new SQLiteOpenHelper(context, databaseName, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // jid as PRIMARY KEY is what makes persist's CONFLICT_REPLACE overwrite a
                // contact's existing row instead of adding a second one. Booleans are stored as
                // INTEGER 0 or 1.
                db.execSQL("CREATE TABLE " + TABLE + " (jid TEXT PRIMARY KEY, display_name TEXT, username TEXT,"
                        + " first_name TEXT, last_name TEXT, photo_url TEXT, in_roster INTEGER, blocked INTEGER,"
                        + " verified INTEGER, muted INTEGER, hidden INTEGER, bot INTEGER, self INTEGER, is_group INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // Loading on the constructing thread opens or creates the database there and fills the map
        // before any lookup can run.
        load();
    }

    private void load() {
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE, COLUMNS, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                String jid = cursor.getString(0);
                // A nonzero is_group restores the row as a Group, so a group stays a Group after a
                // restart. Only the listed columns come back; group members and roles are not in
                // the table.
                Contact contact = cursor.getInt(13) != 0 ? Group.fromJid(jid) : Contact.fromJid(jid);
                contact.setDisplayName(cursor.getString(1));
                contact.setUsername(cursor.getString(2));
                contact.setFirstName(cursor.getString(3));
                contact.setLastName(cursor.getString(4));
                contact.setPhotoUrl(cursor.getString(5));
                contact.setInRoster(cursor.getInt(6) != 0);
                contact.setBlocked(cursor.getInt(7) != 0);
                contact.setVerified(cursor.getInt(8) != 0);
                contact.setMuted(cursor.getInt(9) != 0);
                contact.setHidden(cursor.getInt(10) != 0);
                contact.setBot(cursor.getInt(11) != 0);
                contact.setSelf(cursor.getInt(12) != 0);
                // Contacts are put straight into the map, so loading fires no events and calls no
                // listeners.
                contacts.put(jid, contact);
            }
        }
    }

    private void persist(Contact contact) {
        // Every column is written each time. CONFLICT_REPLACE swaps in the whole row, so any
        // column not put here would not keep its old value.
        ContentValues values = new ContentValues();
        // The row key is the same identifier updateContact uses for the map, which keeps each row
        // and its map entry paired.
        values.put("jid", contact.getIdentifier());
        values.put("display_name", contact.getDisplayName());
        values.put("username", contact.getUsername());
        values.put("first_name", contact.getFirstName());
        values.put("last_name", contact.getLastName());
        values.put("photo_url", contact.getPhotoUrl());
        values.put("in_roster", contact.isInRoster() ? 1 : 0);
        values.put("blocked", contact.isBlocked() ? 1 : 0);
        values.put("verified", contact.isVerified() ? 1 : 0);
        values.put("muted", contact.isMuted() ? 1 : 0);
        values.put("hidden", contact.isHidden() ? 1 : 0);
        values.put("bot", contact.isBot() ? 1 : 0);
        values.put("self", contact.isSelf() ? 1 : 0);
        values.put("is_group", contact.isGroup() ? 1 : 0);
        helper.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Takes the user out of the group's members, admins and owners and gives the group the user's
     * role there: owner, admin or basic member. A group that does not list the user keeps its role.
     */
    private static void placeOwnUser(Group group, String own) {
        // The checks run in this order, so a user listed both as owner (subscriber ids) and as
        // admin gets SuperAdminPermissions. The remove call is itself the owner test.
        MemberPermissions role = group.getSubscriberIds().remove(own) ? new SuperAdminPermissions()
                : group.getAdmins().contains(own) ? new RegularAdminPermissions()
                : group.getMembers().contains(own) ? new BasicPermissions() : null;
        // The user is removed only after the role is worked out, because the admin and member
        // checks need the user still listed.
        group.removeMember(own);
        // A group with null permissions that does not list the user still gets BasicPermissions,
        // so a group stored through updateContact with storage set never has null permissions.
        if (role != null || group.getPermissions() == null) {
            group.setPermissions(role != null ? role : new BasicPermissions());
        }
    }

    @Override
    public Promise<Contact> blockContact(kik.core.datatypes.Jid jid) {
        // A null jid is rejected before any lookup. Otherwise an unknown user comes back from
        // getContactOrNull as a placeholder, which is then marked blocked and stored like any
        // contact.
        if (jid == null) {
            return Promises.rejected(new IllegalArgumentException("no contact to block"));
        }
        Contact contact = getContactOrNull(jid.getBareJid(), false);
        contact.setBlocked(true);
        updateContact(contact);
        return Promises.resolved(contact);
    }

    @Override
    public void persist() {
        // SQLiteOpenHelper hands back the same open database on each call, so the per-contact
        // writes in persist(contact) join this transaction.
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            for (Contact contact : contacts.values()) {
                persist(contact);
            }
            // endTransaction commits only after this call. If any row write throws first, none of
            // the rows from this pass are committed.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void updateContact(Contact contact) {
        // A contact with no identifier has no key for the map or the table, so it is dropped
        // without a row, events or listener calls.
        if (contact == null || contact.getIdentifier() == null) {
            return;
        }
        // placeOwnUser changes the Group object the caller passed in, before it is stored, so the
        // caller's copy loses the signed-in user too.
        if (contact instanceof Group && storage != null && AccountInfo.isRegistered(storage)) {
            placeOwnUser((Group) contact, AccountInfo.from(storage).getJidString());
        }
        // True only for an id not yet in the map. Replacing an existing contact leaves the count
        // unchanged, so no size event fires for it.
        boolean added = contacts.put(contact.getIdentifier(), contact) == null;
        // The row is written before any event fires, so a listener that reads the table sees the
        // new values.
        persist(contact);
        contactChanges.fire(contact);
        rosterEvents.fire(contact);
        // Only listeners registered for this exact id are called, synchronously on the thread that
        // called updateContact.
        List<RosterListener> waiting = listeners.get(contact.getIdentifier());
        if (waiting != null) {
            for (RosterListener listener : waiting) {
                listener.onContactChanged(contact);
            }
        }
        if (added) {
            sizeEvents.fire(contacts.size());
        }
    }

    @Override
    public Contact getContactById(String id) {
        // ConcurrentHashMap throws on a null key, so a null id must return null before reaching
        // get.
        return id == null ? null : contacts.get(id);
    }

    /** The stored contact (the signed-in user as a self contact); when there is none, null if {@code returnNull}, else a placeholder for the id. */
    @Override
    public Contact getContactOrNull(String convoJid, boolean returnNull) {
        Contact contact = getContactById(convoJid);
        // The self contact is made fresh on each call and is not put in the map. Changes to it
        // last only if it is passed to updateContact.
        if (contact == null && convoJid != null && storage != null && AccountInfo.isRegistered(storage)
                && convoJid.equals(AccountInfo.from(storage).getJidString())) {
            // the signed-in user, whom the roster does not list
            contact = Contact.fromJid(convoJid);
            contact.setSelf(true);
        }
        // The order matters: a stored or self contact wins, then returnNull. A null id returns
        // null even when returnNull is false. For example, ("x", false) with "x" unknown yields a
        // placeholder for "x" that is not added to the map.
        if (contact != null || returnNull || convoJid == null) {
            return contact;
        }
        Contact placeholder = Contact.fromJid(convoJid);
        placeholder.setPlaceholder(true);
        return placeholder;
    }

    @Override
    public Contact getContactWithListener(String id, RosterListener rosterListener) {
        if (id != null && rosterListener != null) {
            // A listener can be registered before its contact exists, so it hears the first
            // updateContact for that id. Registering the same listener twice makes it be called
            // twice.
            listeners.computeIfAbsent(id, key -> new CopyOnWriteArrayList<>()).add(rosterListener);
        }
        return getContactOrNull(id, false);
    }

    @Override
    public Contact getContactFromMessage(Message message, boolean returnNull) {
        return message == null ? null : getContactOrNull(message.getSender(), returnNull);
    }

    @Override
    public Set<Contact> getContactsByIds(Set<String> ids) {
        // A LinkedHashSet keeps the order of the given ids. Ids with no stored contact are
        // skipped, so the result can be smaller than the input.
        Set<Contact> found = new LinkedHashSet<>();
        for (String id : ids) {
            Contact contact = getContactById(id);
            if (contact != null) {
                found.add(contact);
            }
        }
        return found;
    }

    @Override
    public List<Contact> getAllContacts() {
        // A new list, so callers can reorder or trim it without touching the map; the Contact
        // objects in it are still the stored ones.
        return new ArrayList<>(contacts.values());
    }

    @Override
    public List<Contact> getFriends() {
        List<Contact> friends = new ArrayList<>();
        for (Contact contact : contacts.values()) {
            // Groups, blocked contacts and the self contact are excluded. A blocked contact that
            // is in the roster therefore appears in getBlockedContacts but not here.
            if (contact.isInRoster() && !contact.isBlocked() && !contact.isGroup() && !contact.isSelf()) {
                friends.add(contact);
            }
        }
        return friends;
    }

    @Override
    public List<Contact> getBlockedContacts() {
        List<Contact> blocked = new ArrayList<>();
        for (Contact contact : contacts.values()) {
            if (contact.isBlocked()) {
                blocked.add(contact);
            }
        }
        return blocked;
    }

    @Override
    public int getContactCount() {
        return contacts.size();
    }

    @Override
    public boolean isBlocked(String id) {
        // Only stored contacts count here and in isHidden, so an unknown id reads as neither
        // blocked nor hidden.
        Contact contact = getContactById(id);
        return contact != null && contact.isBlocked();
    }

    @Override
    public boolean isHidden(String id) {
        Contact contact = getContactById(id);
        return contact != null && contact.isHidden();
    }

    /** A favourite is a contact in the user's roster. */
    @Override
    public boolean isFavorite(String id) {
        Contact contact = getContactById(id);
        return contact != null && contact.isInRoster();
    }

    /** Whether the user may message the contact: not blocked, and (with {@code inRosterOnly}) in the roster. */
    @Override
    public boolean canContact(Contact contact, boolean inRosterOnly, boolean allowBots) {
        // Blocked or deleted contacts fail before anything else. For example, an in-roster bot
        // with allowBots false is refused even though inRosterOnly would pass.
        if (contact == null || contact.isBlocked() || contact.isDeleted()) {
            return false;
        }
        if (contact.isBot() && !allowBots) {
            return false;
        }
        return !inRosterOnly || contact.isInRoster();
    }

    @Override
    public void setFlags(boolean flag, boolean secondFlag) {
        this.flag = flag;
        this.secondFlag = secondFlag;
    }

    @Override
    public Promise<Contact> addContact(UserJid jid) {
        // For an unknown jid this stores the placeholder from getContactOrNull, with the
        // placeholder flag cleared, as a real roster contact.
        Contact contact = getContactOrNull(jid.getBareJid(), false);
        contact.setInRoster(true);
        contact.setPlaceholder(false);
        updateContact(contact);
        return Promises.resolved(contact);
    }

    @Override
    public Promise<Contact> removeContact(UserJid jid) {
        // Unlike add and block, this uses getContactById, so an unknown jid is rejected rather
        // than created. A known contact stays stored with in_roster set to 0.
        Contact contact = getContactById(jid.getBareJid());
        if (contact == null) {
            return Promises.rejected(new IllegalArgumentException("not in roster: " + jid));
        }
        contact.setInRoster(false);
        updateContact(contact);
        return Promises.resolved(contact);
    }

    @Override
    public Promise<Contact> addFriendAttribute(FriendAttributeMessageAttachment attachment, UserJid jid) {
        return addContact(jid);
    }

    @Override
    public Promise<Contact> fetchByJid(String id) {
        Contact contact = getContactById(id);
        // The answer comes only from the map; an unknown id is rejected without asking the server.
        return contact != null ? Promises.resolved(contact)
                : Promises.<Contact>rejected(new IllegalArgumentException("unknown contact: " + id));
    }

    @Override
    public Promise<Contact> fetchByName(String name) {
        // A linear, case-insensitive scan. When two stored contacts share a username apart from
        // case, whichever the map iterates first is returned.
        for (Contact contact : contacts.values()) {
            if (name != null && name.equalsIgnoreCase(contact.getUsername())) {
                return Promises.resolved(contact);
            }
        }
        if (xiphias == null || name == null) {
            return Promises.rejected(new IllegalArgumentException("unknown username: " + name));
        }
        // not among the contacts: the server's roster entry for the username, kept out of the roster
        Promise<Contact> result = new Promise<>();
        // The queried jid is the lowercased name plus the user domain, so a name given as "Abc" is
        // looked up as "abc" at JidConverter.USER_DOMAIN.
        rx.Observable.defer(() -> xiphias.getUserRosterEntries(new Jid[] {Jid.parse(name.toLowerCase() + "@" + JidConverter.USER_DOMAIN)}))
                .map(found -> {
                // An empty answer becomes an error here, which subscribe routes to result.fail.
                if (found.getUserRosterEntriesCount() == 0) {
                    throw new IllegalArgumentException("unknown username: " + name);
                }
                EntityCommon.EntityUserRosterEntry entry = found.getUserRosterEntries(0);
                // An unknown jid gives a placeholder, which is filled from the server's entry and
                // stored through updateContact. Its roster flag is never set here, so it keeps
                // whatever value it had.
                Contact contact = getContactOrNull(JidConverter.convert(entry.getId()).getBareJid(), false);
                contact.setPlaceholder(false);
                contact.setUsername(entry.getUsername().getUsername());
                contact.setFirstName(entry.getDisplayName().getFirstName());
                contact.setLastName(entry.getDisplayName().getLastName());
                contact.setBot(entry.getBotExtension().getIsBot());
                updateContact(contact);
                // The promise is returned before the server answers. Errors from the request or
                // from the map step both end in fail.
                return contact;
            }).subscribe(result::resolve, result::fail);
        return result;
    }

    @Override
    public Promise<Contact> fetchContact(UserJid by) {
        // Like fetchByJid, this answers only from the local map.
        return fetchByJid(by.getBareJid());
    }

    /**
     * Ends a report (ReportDialogViewModel): blocks the user, then keeps the chat marked retained
     * (keepChat) or has it removed.
     */
    @Override
    public Promise<Contact> blockReportedContact(UserJid jid, MessageList conversation, boolean keepChat) {
        // An unknown user becomes a stored, blocked placeholder, just as in blockContact.
        Contact contact = getContactOrNull(jid.getBareJid(), false);
        contact.setBlocked(true);
        updateContact(contact);
        // With a null conversation only the block happens. Otherwise keepChat decides between
        // marking the conversation retained and firing it on the chat-removal events.
        if (conversation != null && keepChat) {
            conversation.getConversation().setRetained(true);
        } else if (conversation != null) {
            chatRemovals.fire(conversation);
        }
        return Promises.resolved(contact);
    }

    /** The profile's Unblock row (UnblockViewModel): unblocks the user of the chat. */
    @Override
    public Promise<Contact> unblockContact(UserJid jid, MessageList conversation) {
        // An unknown user is stored as an unblocked placeholder contact.
        Contact contact = getContactOrNull(jid.getBareJid(), false);
        contact.setBlocked(false);
        updateContact(contact);
        return Promises.resolved(contact);
    }

    @Override
    public Promise<Contact> fetchContactWithExtras(UserJid jid, HashMap<String, String> extras) {
        return fetchByJid(jid.getBareJid());
    }

    /**
     * Tells listeners the roster was reset. What it holds is kept: the database holds no more (each
     * change is written there), and less of a group (no members or roles).
     */
    @Override
    public void refresh() {
        // The reset event carries null, and the size is fired again with the current count even
        // when it has not changed.
        resetEvents.fire(null);
        sizeEvents.fire(contacts.size());
    }

    @Override
    public Event<List<String>> getNamesEvents() {
        return namesEvents.getEventStream();
    }

    @Override
    public Event<Void> getResetEvents() {
        return resetEvents.getEventStream();
    }

    @Override
    public Event<Void> getClearEvents() {
        return clearEvents.getEventStream();
    }

    @Override
    public Event<List<Group>> getGroupsEvents() {
        return groupsEvents.getEventStream();
    }

    @Override
    public Event<Integer> getSizeEvents() {
        // Fired by updateContact when a new id is added, and by refresh.
        return sizeEvents.getEventStream();
    }

    @Override
    public Event<Object> getRosterEvents() {
        // Fired with the changed Contact on every stored update.
        return rosterEvents.getEventStream();
    }

    @Override
    public Event<Object> getSyncEvents() {
        return syncEvents.getEventStream();
    }

    @Override
    public Event<String> getAvatarEvents() {
        return avatarEvents.getEventStream();
    }

    @Override
    public Event<String> getBioEvents() {
        return bioEvents.getEventStream();
    }

    @Override
    public Event<Contact> getContactChangeEvents() {
        // Fired by updateContact for every stored change; ProfileLookup filters it by jid to
        // rebuild a user's info.
        return contactChanges.getEventStream();
    }

    @Override
    public Event<MessageList> getChatRemovalEvents() {
        // Fired by blockReportedContact when a reported chat is not kept.
        return chatRemovals.getEventStream();
    }

    @Override
    public Event<String> getDisplayNameEvents() {
        return displayNameEvents.getEventStream();
    }

    @Override
    public Event<List<Jid>> getJidsEvents() {
        return jidsEvents.getEventStream();
    }
}
