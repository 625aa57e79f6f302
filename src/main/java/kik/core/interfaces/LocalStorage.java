/*
 * Declares the local store. It covers typed key values (booleans, ints, longs, strings, string
 * sets, objects) and whole records for accounts, contacts, groups, messages, conversations,
 * snapshots and bots. It also covers raw files under a root directory. Most saves report success
 * as a boolean, and saveConversationStateAsCompletable returns an rx Completable in place of the
 * deprecated saveConversationState. open, close, isOpen and isReady expose its state, and Events
 * carry contact, count and presence changes.
 */
package kik.core.interfaces;

import com.fenterex.events.Event;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.Vector;

import kik.core.datatypes.Account;
import kik.core.datatypes.Contact;
import kik.core.datatypes.ContactUpdate;
import kik.core.datatypes.Group;
import kik.core.datatypes.KeyValue;
import kik.core.datatypes.ConversationState;
import kik.core.datatypes.ConversationSnapshot;
import kik.core.datatypes.Message;
import kik.core.datatypes.MessageList;

import rx.Completable;

public interface LocalStorage {

    /** Keys of the smiley tray's state: a smiley's id after the prefix is set once it is used. */
    String SMILEY_USED_PREFIX = "smiley.used.";
    String SMILEY_TRAY_SEEN = "smiley.tray_seen";

    boolean getSmileyTrayState();

    boolean getSmileyState(String smileyId);

    long getSizeOf(MessageList messageList);

    /**
     * The three boolean flags share a type, so their order must be kept. content is an Object, so
     * its type is not checked at compile time.
     */
    File createFile(String filename, Object content, boolean isCompressed, boolean saveAlpha, boolean fullRes);

    /**
     * The default is a primitive but the result is a boxed Boolean. Unboxing a null result would
     * throw NullPointerException.
     */
    Boolean getBooleanValue(String propName, boolean def);

    /**
     * The default is a primitive int but the result is a boxed Integer. getIntegerValue takes no
     * default at all.
     */
    Integer getIntValue(String name, int defaultValue);

    Completable saveConversationStateAsCompletable(ConversationState state);

    boolean isCached(String key);

    boolean contains(String groupTitleKey);

    /**
     * saveInt and saveObject take only a value, with no key.
     */
    void saveInt(Integer value);

    void saveObject(Object value);

    boolean isStale(String key);

    boolean isExpired(String key);

    /**
     * The parameter is a boxed Long, so the type lets null through.
     */
    boolean isValidTimestamp(Long timestamp);

    boolean setString(String propName, String propValue);

    boolean isFileReadable(File file);

    void mapFile(UUID uuid, File file);

    /** Counts a file the app made outside its storage (a recorded video) in its disk usage. */
    void registerFile(File file);

    void saveAccount(Account account);

    void saveMessage(MessageList messageList, Message message);

    void commit();

    /**
     * The boolean named remove travels with the lookup, and the result is an Object that callers
     * must cast.
     */
    Object getObject(String key, boolean remove);

    boolean containsKey(String key);

    byte[] readBytes(String name);

    /**
     * Returns a boxed Long with no default, so callers should be ready for null before unboxing.
     */
    Long getLongValue(String propName);

    /**
     * Deprecated. appendMessages and saveMessageRecord also take messages.
     */
    @Deprecated
    boolean saveMessages(List<Message> messages);

    void saveAccountBytes(byte[] bytes, Account account);

    void saveGroupBytes(byte[] bytes, Group group);

    /**
     * Hashtable permits neither null keys nor null values, so neither map can contain a null
     * entry.
     */
    Hashtable<String, Contact> getContactsMap();

    Hashtable<String, MessageList> getConversationsMap();

    boolean putBoolean(String key, Boolean obj);

    boolean putInteger(String key, Integer obj);

    boolean putLong(String key, Long obj);

    boolean putObjectWithKey(String key, Object obj, String extra);

    Integer getIntegerValue(String key);

    Boolean getBooleanObject(String key);

    boolean isDeleted(String key);

    void remove(String key);

    boolean isStored(String key);

    boolean deleteFile(File file);

    /**
     * Deprecated. saveConversationStateAsCompletable takes the same ConversationState and returns
     * a Completable.
     */
    @Deprecated
    boolean saveConversationState(ConversationState state);

    void writeAccount(byte[] accountData, Account a);

    void updateContact(Contact contact);

    long getSizeOfKey(String key);

    /**
     * Takes an ArrayList rather than a List, so other list types must be copied into an ArrayList
     * first.
     */
    boolean saveSnapshots(ArrayList<ConversationSnapshot> snapshots);

    long getMaxSize();

    File getFile(String name);

    File getRoot();

    boolean saveContacts(List<Contact> avals);

    boolean saveGroups(List<Group> groups);

    /**
     * Takes a raw Vector, so the element type goes unchecked at compile time.
     */
    boolean saveVector(Vector groups);

    StorageAccessor getAccessor();

    boolean putStringSet(String key, Set<String> set);

    /**
     * getDiskUsage, getMaxSize, getTotalSize and the getSizeOf methods all return longs, in units
     * the implementation decides.
     */
    long getDiskUsage();

    boolean hasConversation(MessageList messageList);

    boolean hasContact(Contact contact);

    boolean hasMessage(Message m);

    boolean saveMessageRecord(Message message);

    boolean saveSnapshot(ConversationSnapshot snapshot);

    void setIntValue(String key, int value);

    Hashtable<String, ConversationSnapshot> getSnapshotsMap();

    Event<ContactUpdate> getPresence();

    String getPath();

    String getHash(String jid);

    boolean appendMessages(List<Message> visibleChatMessages);

    KeyValue getBot(String name);

    boolean saveBot(KeyValue bot);

    long getTotalSize();

    void close();

    boolean removeContact(Contact contact);

    void removeFile(MessageList messageList);

    boolean isOpen();

    void deleteDirectory(File file);

    void open();

    /** When the app first opened its storage, in milliseconds since the epoch. */
    long getInstallTime();

    boolean isReady();

    Contact getContact(String key);

    Event<Contact> getContactEvents();

    Event<Integer> getCountEvents();

    boolean removeMessage(Message m);

    Message prepareMessage(Message message);

    Set<String> getStringSet(String key);

    String getString(String key, String extra);
}
