/*
 * Signs nina in within the app, then a second connection from Screens.signedIn, as stranger, sends
 * a text to nina's address and disconnects. The new-chats row then appears. The test opens the new
 * chats screen, opens the chat from its last row, then mutes and clears. ProfileJobs.press answers
 * each confirmation, and the fragment's _convoManager and _userProfile are read directly.
 */
package lynx.stock.chat.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import kik.core.datatypes.Message;
import kik.core.net.outgoing.OutgoingSend;

import lynx.stock.R;
import lynx.stock.chat.activity.ChatActivity;
import lynx.stock.chat.vm.profile.ProfileJobs;
import lynx.stock.net.communicator.Communicator;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A message from someone not in the roster shows as a new chat; the new chats screen
 * opens it, mutes new chats and clears them.
 */
@RunWith(RobolectricTestRunner.class)
public class NewChatsJobTest extends ServerTest {
    @BeforeClass
    public static void prepareServer() throws Exception {
        Screens.account(server, "nina", "secret1");
        Screens.account(server, "stranger", "secret2");
    }

    @Test
    public void opensMutesAndClearsNewChats() throws Exception {
        Activity chats = Screens.logIn("nina", "secret1");
        Communicator stranger = Screens.signedIn(server, "stranger", "secret2");
        // Screens.await blocks for up to five seconds on the send's promise, so the send has
        // finished before the connection is closed.
        Screens.await(stranger.sendPacket(new OutgoingSend("nina@talk.chat.example", Message.createText("hi there"))));
        stranger.disconnect();
        View row = chats.findViewById(R.id.new_chats_row);
        assertTrue("the chat list shows the new chat", Screens.waitFor(() -> row.getVisibility() == View.VISIBLE));

        row.performClick();
        Activity newChats = Screens.next();
        MissedConversationsFragment screen = Screens.shown(newChats);
        ListView list = (ListView) screen.getView().findViewById(R.id.conversation_list);
        // Exactly one blocked chat, the stranger's, is expected.
        assertEquals(1, screen._convoManager.getBlockedChats().size());
        // The click goes to the list's last position, with no view passed.
        list.performItemClick(null, list.getCount() - 1, 0);
        Activity chat = Screens.next();
        assertTrue(chat instanceof ChatActivity);
        assertEquals("stranger@talk.chat.example", ((KikChatFragment) Screens.shown(chat)).getConversation().getOwnerId());

        Screens.tap(screen.getView(), R.id.button_mute);
        // Confirming the mute is what makes the unmute button appear.
        ProfileJobs.press(DialogInterface.BUTTON_POSITIVE);
        View unmute = screen.getView().findViewById(R.id.button_unmute);
        assertTrue(Screens.waitFor(() -> unmute.getVisibility() == View.VISIBLE));
        assertTrue("new people no longer notify", !screen._userProfile.getCurrentAccount().notifyNewPeople);

        Screens.tap(screen.getView(), R.id.button_clear);
        ProfileJobs.press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(Screens.waitFor(() -> screen._convoManager.getBlockedChats().isEmpty()));
        // Clearing empties the blocked chats, and the screen then finishes itself.
        assertTrue(Screens.waitFor(newChats::isFinishing));
    }
}
