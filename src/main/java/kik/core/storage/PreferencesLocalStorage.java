/*
 * Implements LocalStorage and KeyValueStore on three backings. Plain settings, string sets and bot
 * entries go to one private SharedPreferences file, mostly written with a synchronous commit. File
 * content goes under a root directory inside the app's files directory. Contacts, groups,
 * conversation snapshots, message lists, message ids and arbitrary objects live only in in-memory
 * maps of this instance. Several interface methods forward to one shared implementation such as
 * contains or putObjectWithKey, and contact changes fire events with the contact and the new
 * count.
 */
package kik.core.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenterex.events.Event;
import com.fenterex.events.EventSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import kik.core.datatypes.Account;
import kik.core.datatypes.Contact;
import kik.core.datatypes.ContactUpdate;
import kik.core.datatypes.Group;
import kik.core.datatypes.KeyValue;
import kik.core.datatypes.ConversationState;
import kik.core.datatypes.ConversationSnapshot;
import kik.core.datatypes.Message;
import kik.core.datatypes.MessageList;
import kik.core.interfaces.KeyValueStore;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.StorageAccessor;

import rx.Completable;

/**
 * The local storage the program creates for {@link LocalStorage}: settings in the app's
 * SharedPreferences, files under its files directory, and the session's contacts, conversations,
 * conversation snapshots and messages in memory.
 */
public class PreferencesLocalStorage implements LocalStorage, KeyValueStore {

    private static final String PREFS = "kik.core.local_storage";
    /**
     * String sets are stored under this prefix plus the caller's key, so a set and a plain value
     * with the same key do not overwrite each other. contains and remove check both forms.
     */
    private static final String SET_PREFIX = "set.";
    /**
     * Name of the string set holding the absolute paths passed to registerFile; it gets the set
     * prefix like any other set.
     */
    private static final String REGISTERED_FILES = "files.registered";
    /**
     * saveObject keys objects by this prefix plus the value's class name, so it holds one object
     * per class and a later save replaces the earlier one.
     */
    private static final String OBJECT_PREFIX = "obj.";
    private static final String BOT_PREFIX = "bot.";
    private static final String SAVED_PREFIX = "saved.";
    /**
     * Holds the time of the first construction on this preferences file; the constructor writes it
     * only when absent.
     */
    private static final String INSTALL_TIME = "install.time";

    private final SharedPreferences prefs;
    private final File root;
    /**
     * Contacts and groups keyed by identifier, held only in memory and empty for each new
     * instance.
     */
    private final Hashtable<String, Contact> contacts = new Hashtable<>();
    private final Hashtable<String, MessageList> conversations = new Hashtable<>();
    private final Hashtable<String, ConversationSnapshot> snapshots = new Hashtable<>();
    /**
     * Only the ids of saved messages are kept, in a concurrent set, so a duplicate id is rejected
     * by add.
     */
    private final Set<String> messageIds = java.util.Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
    /**
     * In-memory objects from saveObject and putObjectWithKey; contains and remove look here too,
     * but nothing here reaches the preferences file.
     */
    private final java.util.Map<String, Object> objects = new ConcurrentHashMap<>();
    private final java.util.Map<UUID, File> mappedFiles = new ConcurrentHashMap<>();
    private final EventSource<ContactUpdate> presence = new EventSource<>(this);
    private final EventSource<Contact> contactEvents = new EventSource<>(this);
    private final EventSource<Integer> countEvents = new EventSource<>(this);
    private final StorageAccessor accessor = new StorageAccessor() { };
    private volatile boolean open = true;

    public PreferencesLocalStorage(Context context) {
        // Uses a private preferences file and a "storage" directory under the app's files
        // directory as the root.
        this(context.getSharedPreferences(PREFS, Context.MODE_PRIVATE), new File(context.getFilesDir(), "storage"));
    }

    public PreferencesLocalStorage(SharedPreferences prefs, File root) {
        this.prefs = prefs;
        this.root = root;
        root.mkdirs();
        // The install time is written asynchronously with apply. Later constructions find the key
        // and keep the first value.
        if (!prefs.contains(INSTALL_TIME)) {
            prefs.edit().putLong(INSTALL_TIME, kik.core.util.TimeUtils.now()).apply();
        }
    }

    // ---- key/value settings ----

    @Override
    public Boolean getBooleanValue(String propName, boolean def) {
        return prefs.getBoolean(propName, def);
    }

    @Override
    public boolean getSmileyTrayState() {
        return prefs.getBoolean(SMILEY_TRAY_SEEN, false);
    }

    @Override
    public boolean getSmileyState(String smileyId) {
        return prefs.getBoolean(SMILEY_USED_PREFIX + smileyId, false);
    }

    @Override
    public Integer getIntValue(String name, int defaultValue) {
        return prefs.getInt(name, defaultValue);
    }

    @Override
    public Integer getIntegerValue(String key) {
        // An absent key reads as 0, never null, despite the boxed return type.
        return prefs.getInt(key, 0);
    }

    @Override
    public Boolean getBooleanObject(String key) {
        // An absent key reads as false, never null.
        return prefs.getBoolean(key, false);
    }

    @Override
    public Long getLongValue(String propName) {
        return prefs.getLong(propName, 0L);
    }

    @Override
    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    @Override
    public String getHash(String key) {
        return prefs.getString(key, null);
    }

    @Override
    public boolean setString(String propName, String propValue) {
        // commit writes synchronously and returns whether the write succeeded.
        return prefs.edit().putString(propName, propValue).commit();
    }

    @Override
    public boolean putBoolean(String key, Boolean obj) {
        // A null value removes the key rather than storing anything. Example: putBoolean("x",
        // null) then getBooleanValue("x", true) gives true.
        return obj == null ? prefs.edit().remove(key).commit() : prefs.edit().putBoolean(key, obj).commit();
    }

    @Override
    public boolean putInteger(String key, Integer obj) {
        return obj == null ? prefs.edit().remove(key).commit() : prefs.edit().putInt(key, obj).commit();
    }

    @Override
    public boolean putLong(String key, Long obj) {
        return obj == null ? prefs.edit().remove(key).commit() : prefs.edit().putLong(key, obj).commit();
    }

    @Override
    public void setIntValue(String key, int value) {
        prefs.edit().putInt(key, value).commit();
    }

    @Override
    public boolean putStringSet(String key, Set<String> set) {
        // Stores a copy, because SharedPreferences must not be handed a set that the caller may
        // still change.
        return prefs.edit().putStringSet(SET_PREFIX + key, set == null ? null : new HashSet<>(set)).commit();
    }

    @Override
    public Set<String> getStringSet(String key) {
        // Returns a copy, so callers such as registerFile may change it; an absent set reads as
        // empty.
        return new HashSet<>(prefs.getStringSet(SET_PREFIX + key, new HashSet<String>()));
    }

    @Override
    public boolean contains(String key) {
        // True if the key is a plain preference, a string set or an in-memory object.
        return prefs.contains(key) || prefs.contains(SET_PREFIX + key) || objects.containsKey(key);
    }

    @Override
    public boolean containsKey(String key) {
        return contains(key);
    }

    @Override
    public boolean isStored(String key) {
        return contains(key);
    }

    @Override
    public boolean isCached(String key) {
        // Also true when a file of that name exists under the root.
        return contains(key) || new File(root, key).exists();
    }

    @Override
    public boolean isDeleted(String key) {
        return !contains(key);
    }

    /** A value is stale when nothing has been stored for it yet. */
    @Override
    public boolean isStale(String key) {
        return !contains(key);
    }

    /** A key holding a time (ms) is expired once that time has passed; an absent key is expired. */
    @Override
    public boolean isExpired(String key) {
        // Example: a key holding the current time plus 60000 ms is not expired; a key holding 0,
        // or an absent key, is expired.
        return !isValidTimestamp(prefs.contains(key) ? prefs.getLong(key, 0L) : null);
    }

    @Override
    public boolean isValidTimestamp(Long timestamp) {
        return timestamp != null && timestamp > System.currentTimeMillis();
    }

    @Override
    public void remove(String key) {
        // Clears both the plain and the set form of the key, as well as any in-memory object;
        // files under the root are left alone.
        prefs.edit().remove(key).remove(SET_PREFIX + key).commit();
        objects.remove(key);
    }

    @Override
    public void commit() {
        prefs.edit().commit();
    }

    @Override
    public void saveInt(Integer value) {
        if (value != null) {
            // Every call writes the same key "saved.int", so only the last value is kept.
            setIntValue(SAVED_PREFIX + "int", value);
        }
    }

    @Override
    public void saveObject(Object value) {
        if (value != null) {
            // Example: a String value is stored under "obj.java.lang.String" and can be read back
            // with getObject using that key.
            objects.put(OBJECT_PREFIX + value.getClass().getName(), value);
        }
    }

    @Override
    public boolean putObjectWithKey(String key, Object obj, String extra) {
        if (obj == null) {
            // A null object removes the key and returns whether something was there.
            return objects.remove(key) != null;
        }
        objects.put(key, obj);
        return true;
    }

    // KeyValueStore: the same values under the names its callers use.

    @Override
    public Object getValue(String key, boolean remove) {
        return getObject(key, remove);
    }

    @Override
    public void setInt(String key, int value) {
        setIntValue(key, value);
    }

    @Override
    public boolean setValue(String key, Object value, String extra) {
        return putObjectWithKey(key, value, extra);
    }

    @Override
    public void removeKey(String key) {
        remove(key);
    }

    @Override
    public boolean isFileValid(File file) {
        return isFileReadable(file);
    }

    @Override
    public Object getObject(String key, boolean remove) {
        // With remove set, the object is taken out of memory and returned in one step.
        return remove ? objects.remove(key) : objects.get(key);
    }

    @Override
    public KeyValue getBot(String name) {
        String value = prefs.getString(BOT_PREFIX + name, null);
        // Bot entries are plain strings under the bot prefix; the returned pair carries the name
        // that was asked for, not the prefixed key.
        return value == null ? null : new KeyValue(name, value);
    }

    @Override
    public boolean saveBot(KeyValue bot) {
        // A null bot is not stored and returns false.
        return bot != null && setString(BOT_PREFIX + bot.getKey(), bot.getValue());
    }

    // ---- files ----

    @Override
    public File createFile(String filename, Object content, boolean isCompressed, boolean saveAlpha, boolean fullRes) {
        // The name is relative to the root and may contain subdirectories such as "groups/<id>",
        // whose parents are created first.
        File file = new File(root, filename);
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        // A byte array is written as it is. Any other content is written as the bytes of its
        // string form in the platform's default charset, so null content writes the text "null".
        byte[] bytes = content instanceof byte[] ? (byte[]) content : String.valueOf(content).getBytes();
        // An existing file is overwritten. An IOException gives null instead of the file.
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public byte[] readBytes(String name) {
        File file = new File(root, name);
        // A missing file or a directory reads as null.
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            // read may return fewer bytes than asked for, so the loop keeps reading until the
            // array is full or the stream ends.
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return data;
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public boolean isFileReadable(File file) {
        return file != null && file.isFile() && file.canRead();
    }

    @Override
    public void mapFile(UUID uuid, File file) {
        if (uuid != null && file != null) {
            mappedFiles.put(uuid, file);
        }
    }

    @Override
    public void registerFile(File file) {
        if (file != null) {
            // The set is read, extended and written back whole; registering the same path twice
            // keeps one entry.
            Set<String> paths = getStringSet(REGISTERED_FILES);
            paths.add(file.getAbsolutePath());
            putStringSet(REGISTERED_FILES, paths);
        }
    }

    /** The registered files that still exist. */
    private List<File> registeredFiles() {
        List<File> files = new ArrayList<>();
        for (String path : getStringSet(REGISTERED_FILES)) {
            File file = new File(path);
            // Paths whose file no longer exists are skipped but stay in the set.
            if (file.isFile()) {
                files.add(file);
            }
        }
        return files;
    }

    @Override
    public boolean deleteFile(File file) {
        return file != null && file.delete();
    }

    @Override
    public void deleteDirectory(File file) {
        if (file == null) {
            return;
        }
        // Children are deleted depth first, because File.delete fails on a directory that is not
        // empty. A plain file has no listing and is deleted directly.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDirectory(child);
            }
        }
        file.delete();
    }

    @Override
    public File getFile(String name) {
        return new File(root, name);
    }

    @Override
    public File getRoot() {
        return root;
    }

    @Override
    public String getPath() {
        return root.getAbsolutePath();
    }

    @Override
    public long getSizeOfKey(String key) {
        File file = new File(root, key);
        // A missing file or a directory counts as 0.
        return file.isFile() ? file.length() : 0L;
    }

    @Override
    public long getDiskUsage() {
        // The size of everything under the root, plus the registered files that still exist.
        long total = sizeOf(root);
        for (File file : registeredFiles()) {
            total += file.length();
        }
        return total;
    }

    @Override
    public long getTotalSize() {
        return getDiskUsage();
    }

    @Override
    public long getMaxSize() {
        // The total size of the partition holding the root.
        return root.getTotalSpace();
    }

    @Override
    public long getInstallTime() {
        return prefs.getLong(INSTALL_TIME, 0L);
    }

    private static long sizeOf(File file) {
        File[] children = file.listFiles();
        // listFiles gives null for a plain file, or for a directory that cannot be listed, which
        // then counts as 0.
        if (children == null) {
            return file.isFile() ? file.length() : 0L;
        }
        long total = 0L;
        for (File child : children) {
            total += sizeOf(child);
        }
        return total;
    }

    private String conversationFile(MessageList messageList) {
        // A conversation's file is named by its owner id under "conversations/", which is what
        // getSizeOf and removeFile work on.
        return "conversations/" + messageList.getOwnerId();
    }

    @Override
    public long getSizeOf(MessageList messageList) {
        return messageList == null ? 0L : getSizeOfKey(conversationFile(messageList));
    }

    @Override
    public void removeFile(MessageList messageList) {
        if (messageList != null) {
            deleteFile(getFile(conversationFile(messageList)));
        }
    }

    // ---- account, contacts, groups, conversation snapshots ----

    @Override
    public void saveAccount(Account account) {
        if (account == null) {
            return;
        }
        // Writes only these six fields, under the same literal keys that LocalUserStore reads. A
        // null account is ignored.
        prefs.edit().putString("account.userId", account.userId).putString("account.username", account.username)
                .putString("account.email", account.email).putBoolean("account.emailConfirmed", account.emailConfirmed)
                .putString("account.firstName", account.firstName).putString("account.lastName", account.lastName)
                .commit();
    }

    @Override
    public void saveAccountBytes(byte[] bytes, Account account) {
        writeAccount(bytes, account);
    }

    @Override
    public void writeAccount(byte[] accountData, Account a) {
        if (accountData != null) {
            // The raw bytes go to the file "account" under the root, and only when given; the
            // fields are saved either way.
            createFile("account", accountData, false, false, false);
        }
        saveAccount(a);
    }

    @Override
    public void saveGroupBytes(byte[] bytes, Group group) {
        if (bytes != null && group != null) {
            // The group's bytes go to "groups/" plus its identifier. The group is kept in memory
            // even when no bytes are given.
            createFile("groups/" + group.getIdentifier(), bytes, false, false, false);
        }
        saveContact(group);
    }

    private boolean saveContact(Contact contact) {
        if (contact == null || contact.getIdentifier() == null) {
            return false;
        }
        // Replaces any contact with the same identifier. The count event then carries the map size
        // after the put. Example: with two contacts, saving a new one fires 3, while saving an
        // existing one again fires 2.
        contacts.put(contact.getIdentifier(), contact);
        contactEvents.fire(contact);
        countEvents.fire(contacts.size());
        return true;
    }

    @Override
    public void updateContact(Contact contact) {
        saveContact(contact);
    }

    @Override
    public boolean saveContacts(List<Contact> avals) {
        boolean saved = true;
        for (Contact contact : avals) {
            // &= does not stop at a failure, so every contact is still tried. An empty list
            // returns true, and a null contact or identifier makes the result false.
            saved &= saveContact(contact);
        }
        return saved;
    }

    @Override
    public boolean saveGroups(List<Group> groups) {
        boolean saved = true;
        for (Group group : groups) {
            saved &= saveContact(group);
        }
        return saved;
    }

    @Override
    public boolean saveVector(Vector groups) {
        boolean saved = true;
        for (Object item : groups) {
            // Any item that is not a Contact makes the result false without being stored.
            saved &= item instanceof Contact && saveContact((Contact) item);
        }
        return saved;
    }

    @Override
    public boolean removeContact(Contact contact) {
        boolean removed = contact != null && contact.getIdentifier() != null
                && contacts.remove(contact.getIdentifier()) != null;
        // Only a real removal fires the count event; no contact event is fired for it.
        if (removed) {
            countEvents.fire(contacts.size());
        }
        return removed;
    }

    @Override
    public boolean hasContact(Contact contact) {
        return contact != null && contact.getIdentifier() != null && contacts.containsKey(contact.getIdentifier());
    }

    @Override
    public Contact getContact(String key) {
        return key == null ? null : contacts.get(key);
    }

    @Override
    public Hashtable<String, Contact> getContactsMap() {
        // The live table is returned, so changes made through it fire no events.
        return contacts;
    }

    @Override
    public boolean saveSnapshot(ConversationSnapshot snapshot) {
        if (snapshot == null || snapshot.getOwnerId() == null) {
            return false;
        }
        // One snapshot per owner id; a later one replaces the earlier.
        snapshots.put(snapshot.getOwnerId(), snapshot);
        return true;
    }

    @Override
    public boolean saveSnapshots(ArrayList<ConversationSnapshot> list) {
        boolean saved = true;
        for (ConversationSnapshot snapshot : list) {
            saved &= saveSnapshot(snapshot);
        }
        return saved;
    }

    @Override
    public Hashtable<String, ConversationSnapshot> getSnapshotsMap() {
        return snapshots;
    }

    @Override
    public Event<ContactUpdate> getPresence() {
        return presence.getEventStream();
    }

    @Override
    public Event<Contact> getContactEvents() {
        return contactEvents.getEventStream();
    }

    @Override
    public Event<Integer> getCountEvents() {
        return countEvents.getEventStream();
    }

    // ---- conversations and messages ----

    @Override
    public Hashtable<String, MessageList> getConversationsMap() {
        return conversations;
    }

    @Override
    public boolean hasConversation(MessageList messageList) {
        return messageList != null && messageList.getOwnerId() != null
                && conversations.containsKey(messageList.getOwnerId());
    }

    @Override
    public void saveMessage(MessageList messageList, Message message) {
        if (messageList != null && messageList.getOwnerId() != null) {
            // Only the list is kept, keyed by owner id; of the message itself only its id is
            // recorded.
            conversations.put(messageList.getOwnerId(), messageList);
        }
        saveMessageRecord(message);
    }

    @Override
    public boolean saveMessageRecord(Message message) {
        // Returns false for a null message, a null id, or an id that was already recorded.
        return message != null && message.getId() != null && messageIds.add(message.getId());
    }

    @Override
    @Deprecated
    public boolean saveMessages(List<Message> messages) {
        return appendMessages(messages);
    }

    @Override
    public boolean appendMessages(List<Message> list) {
        boolean saved = false;
        for (Message message : list) {
            // |= makes the result true if at least one message was new. An empty list returns
            // false, unlike saveContacts.
            saved |= saveMessageRecord(message);
        }
        return saved;
    }

    @Override
    public boolean hasMessage(Message m) {
        return m != null && m.getId() != null && messageIds.contains(m.getId());
    }

    @Override
    public boolean removeMessage(Message m) {
        return m != null && m.getId() != null && messageIds.remove(m.getId());
    }

    @Override
    public Message prepareMessage(Message message) {
        return message;
    }

    @Override
    @Deprecated
    public boolean saveConversationState(ConversationState state) {
        if (state == null) {
            return false;
        }
        // The state's timestamp is stored under the key "media_upload.last".
        return putLong("media_upload.last", state.getTimestamp());
    }

    @Override
    public Completable saveConversationStateAsCompletable(ConversationState state) {
        // Completes when the timestamp was stored. It errors when the state is null or the commit
        // fails.
        return saveConversationState(state) ? Completable.complete()
                : Completable.error(new IllegalArgumentException("no media upload"));
    }

    // ---- lifecycle ----

    @Override
    public StorageAccessor getAccessor() {
        return accessor;
    }

    @Override
    public void open() {
        root.mkdirs();
        // Recreates the root in case it was removed, then sets the flag.
        open = true;
    }

    @Override
    public void close() {
        // Only clears the flag; the in-memory maps and the files are kept.
        open = false;
    }

    @Override
    public boolean isOpen() {
        return open;
    }

    @Override
    public boolean isReady() {
        // Ready needs both the open flag and an existing root directory.
        return open && root.isDirectory();
    }
}
