/*
 * Declares the contact roster. Contacts can be looked up by id directly, or fetched by jid, name
 * or with extra attributes through Promises of Contact. Adding, removing, blocking and unblocking
 * also answer through Promises. Roster, sync, name, avatar, bio, group and chat-removal changes
 * are published as Events. The nested RosterListener can be registered when a contact is looked
 * up.
 */
package kik.core.interfaces;

import com.fenterex.core.network.xmpp.jid.Jid;
import com.fenterex.events.Event;
import com.fenterex.events.Promise;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import kik.core.datatypes.Contact;
import kik.core.datatypes.Group;
import kik.core.datatypes.Message;
import kik.core.datatypes.MessageList;
import kik.core.datatypes.UserJid;
import kik.core.datatypes.messageExtensions.FriendAttributeMessageAttachment;

public interface RosterStore {
    Promise<Contact> addContact(UserJid jid);

    /**
     * Takes and returns Sets, so each id and each contact appear at most once.
     */
    Set<Contact> getContactsByIds(Set<String> ids);

    /**
     * The three booleans share a type, so their order matters and a swap would still compile.
     */
    boolean canContact(Contact contact, boolean inRosterOnly, boolean allowBots);

    Contact getContactById(String id);

    Promise<Contact> removeContact(UserJid jid);

    Contact getContactWithListener(String id, RosterListener rosterListener);

    Promise<Contact> fetchByName(String name);

    void setFlags(boolean flag, boolean secondFlag);

    List<Contact> getAllContacts();

    List<Contact> getBlockedContacts();

    Promise<Contact> fetchContact(UserJid by);

    Promise<Contact> addFriendAttribute(FriendAttributeMessageAttachment friendAttributeMessageAttachment, UserJid jid);

    Event<List<String>> getNamesEvents();

    int getContactCount();

    Event<Void> getResetEvents();

    boolean isBlocked(String id);

    Event<Void> getClearEvents();

    Event<List<Group>> getGroupsEvents();

    Event<Integer> getSizeEvents();

    Event<Object> getRosterEvents();

    boolean isFavorite(String id);

    Contact getContactOrNull(String convoJid, boolean returnNull);

    Event<Object> getSyncEvents();

    Event<String> getAvatarEvents();

    Promise<Contact> blockReportedContact(UserJid jid, MessageList conversation, boolean keepChat);

    boolean isHidden(String id);

    Event<String> getBioEvents();

    Event<Contact> getContactChangeEvents();

    /** Chats to remove after their contact was reported and blocked (the conversation store removes them). */
    Event<MessageList> getChatRemovalEvents();

    Promise<Contact> fetchByJid(String id);

    Event<String> getDisplayNameEvents();

    Promise<Contact> unblockContact(UserJid jid, MessageList conversation);

    List<Contact> getFriends();

    /**
     * extras is a HashMap of string pairs.
     */
    Promise<Contact> fetchContactWithExtras(UserJid jid, HashMap<String, String> extras);

    /**
     * This Jid is the imported class. blockContact names kik.core.datatypes.Jid in full because it
     * is a different type.
     */
    Event<List<Jid>> getJidsEvents();

    void refresh();

    void updateContact(Contact contact);

    /** Marks the contact blocked. */
    Promise<Contact> blockContact(kik.core.datatypes.Jid jid);

    /** Writes every contact held to storage. */
    void persist();

    Contact getContactFromMessage(Message message, boolean returnNull);

    /**
     * A callback handed to getContactWithListener, which receives the changed Contact.
     */
    public interface RosterListener {
        void onContactChanged(Contact contact);
    }
}
