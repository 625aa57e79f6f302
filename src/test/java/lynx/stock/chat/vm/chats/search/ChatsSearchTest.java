package lynx.stock.chat.vm.chats.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenterex.events.Promise;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kik.core.datatypes.Contact;
import kik.core.datatypes.MessageList;
import kik.core.interfaces.GroupStore;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.RosterStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 8: searching lists the matching open chats first, then friends without an open chat, then
 * one username lookup row unless a friend's username is the query itself.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatsSearchTest {
    private final Map<String, Contact> roster = new HashMap<>();
    private final List<Contact> friends = new ArrayList<>();
    private final List<MessageList> chats = new ArrayList<>();
    private final List<String> lookedUp = new ArrayList<>();

    private Contact friend(String username, String displayName) {
        Contact contact = new Contact(username + "@talk.kik.com");
        contact.setUsername(username);
        contact.setDisplayName(displayName);
        contact.setInRoster(true);
        roster.put(contact.getIdentifier(), contact);
        friends.add(contact);
        return contact;
    }

    private ChatsSearchResultsViewModel search() {
        ChatsSearchResultsViewModel model = new ChatsSearchResultsViewModel("test");
        model.conversation = (IConversation) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {IConversation.class},
                (proxy, method, args) -> method.getName().equals("getActiveChats") ? chats : null);
        model.chatStore = (GroupStore) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {GroupStore.class}, (proxy, method, args) -> null);
        model.roster = (RosterStore) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {RosterStore.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getContactOrNull":
                        case "getContactById":
                            return roster.get(args[0]);
                        case "getFriends":
                            return friends;
                        case "fetchByName":
                            lookedUp.add((String) args[0]);
                            return new Promise<Contact>();
                        default:
                            return null;
                    }
                });
        return model;
    }

    @Test
    public void aFriendWithAnOpenChatIsListedOnceAndTheUsernameIsLookedUp() {
        Contact alice = friend("alice_x", "Alice Smith");
        friend("bob_y", "Bob Alison");
        chats.add(new MessageList(alice.getIdentifier(), null));
        ChatsSearchResultsViewModel model = search();

        model.search("ali");

        // Alice's chat, then Bob (his surname starts with the query), then the lookup row.
        assertEquals(3, model.getCount());
        assertEquals("alice_x@talk.kik.comali", model.getItemKey(0));
        assertEquals("bob_y@talk.kik.com", model.getItemKey(1));
        assertEquals("ali", model.getItemKey(2));
        assertEquals(List.of("ali"), lookedUp);
    }

    @Test
    public void aFriendsExactUsernameNeedsNoLookupAndAnEmptyQueryShowsNothing() {
        friend("bob_y", "Bob");
        ChatsSearchResultsViewModel model = search();

        model.search("bob_y");
        assertEquals(1, model.getCount());
        assertTrue(lookedUp.isEmpty());

        model.search("  ");
        assertEquals(0, model.getCount());
    }
}
