package kik.core.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.Collections;

import kik.core.AccountInfo;
import kik.core.chat.SqliteConversationStore;
import kik.core.datatypes.Contact;
import kik.core.datatypes.Group;
import kik.core.datatypes.MemberPermissions;
import kik.core.datatypes.Message;
import kik.core.datatypes.UserJid;
import kik.core.interfaces.LocalStorage;
import kik.core.roster.SqliteRosterStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The local stores behind sign-in and the roster keep what they are given across restarts. */
@RunWith(RobolectricTestRunner.class)
public class LocalStoresTest {

    private final Context context = RuntimeEnvironment.application;

    @Test
    public void signedInAccountIsSeenByTheUserStoreAfterRestartAndGoneAfterLogout() {
        LocalStorage storage = new PreferencesLocalStorage(context);
        assertFalse(AccountInfo.isRegistered(storage));
        new AccountInfo("alice@talk.example", "alice").save(storage);

        LocalUserStore users = new LocalUserStore(new PreferencesLocalStorage(context));
        assertTrue(users.isRegistered());
        assertEquals("alice", users.getCurrentAccount().username);
        assertTrue(users.fetchAccountById("alice@talk.example").isSucceeded());
        assertTrue(users.fetchAccountById("bob@talk.example").isFailed());

        users.logout();
        assertFalse(AccountInfo.isRegistered(new PreferencesLocalStorage(context)));
        assertNull(users.getCurrentAccount());
    }

    @Test
    public void rosterKeepsContactsAndBlocksAcrossRestart() {
        SqliteRosterStore roster = new SqliteRosterStore(context, "roster-test.db");
        Contact bob = roster.addContact(UserJid.parse("bob@talk.example")).getResult();
        bob.setUsername("bob");
        Contact eve = Contact.fromJid("eve@talk.example");
        eve.setBlocked(true);
        roster.updateContact(eve);
        roster.updateContact(bob);

        SqliteRosterStore reloaded = new SqliteRosterStore(context, "roster-test.db");
        assertEquals(2, reloaded.getContactCount());
        assertTrue(reloaded.isBlocked("eve@talk.example"));
        assertEquals(1, reloaded.getFriends().size());
        assertEquals("bob@talk.example", reloaded.fetchByName("BOB").getResult().getIdentifier());
        assertTrue(reloaded.fetchByJid("carol@talk.example").isFailed());
        assertNull(reloaded.getContactOrNull("carol@talk.example", true));
        assertTrue(reloaded.getContactOrNull("carol@talk.example", false).isPlaceholder());
        assertFalse(reloaded.canContact(reloaded.getContactById("eve@talk.example"), false, true));
    }

    @Test
    public void chatsWithPeopleOutsideTheRosterAreTheNewChatsAndOnlyIncomingMessagesAreUnread() {
        SqliteRosterStore roster = new SqliteRosterStore(context, null);
        roster.addContact(UserJid.parse("bob@talk.example"));
        SqliteConversationStore chats = new SqliteConversationStore(context, null, new PreferencesLocalStorage(context), roster, null);
        long now = System.currentTimeMillis();
        chats.addMessage(Message.createIncoming("m1", "bob@talk.example", "hi", now));
        chats.addMessage(Message.createIncoming("m2", "eve@talk.example", "hello", now));
        chats.addMessageTo(chats.getConversation("carol@talk.example"), Message.createText("are you there?"));

        assertEquals(1, chats.getActiveChats().size());
        assertEquals("bob@talk.example", chats.getActiveChats().get(0).getOwnerId());
        assertEquals(2, chats.getBlockedChats().size());
        assertEquals(1, chats.getPendingChanges().size());
        assertEquals("eve@talk.example", chats.getPendingChanges().get(0).getOwnerId());
        assertEquals(2, chats.getUnreadCount());

        chats.commit(chats.getPendingChanges());
        assertTrue(chats.getPendingChanges().isEmpty());
        assertEquals(1, chats.getUnreadCount());
    }

    @Test
    public void aStoredGroupLeavesOutTheUserAndGivesTheUsersRoleAsPermissions() {
        LocalStorage storage = new PreferencesLocalStorage(context);
        new AccountInfo("alice@talk.example", "alice").save(storage);
        SqliteRosterStore roster = new SqliteRosterStore(context, null, storage);
        Group group = new Group("cats@groups.talk.example");
        group.addMember("alice@talk.example");
        group.addAdmin("alice@talk.example");
        group.addMember("bob@talk.example");

        roster.updateContact(group);
        assertEquals(Collections.singleton("bob@talk.example"), group.getMembers());
        assertTrue(group.getAdmins().isEmpty());
        assertEquals(MemberPermissions.Type.REGULAR_ADMIN, group.getPermissions().getRole());

        roster.updateContact(group);
        assertEquals(MemberPermissions.Type.REGULAR_ADMIN, group.getPermissions().getRole());
        group.getSubscriberIds().add("alice@talk.example");
        roster.updateContact(group);
        assertEquals(MemberPermissions.Type.SUPER_ADMIN, group.getPermissions().getRole());
        assertTrue(group.getSubscriberIds().isEmpty());
    }
}
