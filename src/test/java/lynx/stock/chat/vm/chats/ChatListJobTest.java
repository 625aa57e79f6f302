package lynx.stock.chat.vm.chats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import kik.core.datatypes.Message;
import kik.core.net.outgoing.OutgoingSend;

import lynx.stock.R;
import lynx.stock.addressbook.AddressBookJobTest;
import lynx.stock.chat.fragment.KikChatFragment;
import lynx.stock.chat.fragment.Screens;
import lynx.stock.chat.fragment.ServerTest;
import lynx.stock.chat.vm.profile.ProfileJobs;
import lynx.stock.net.communicator.Communicator;
import lynx.stock.video.ChatScreen;
import lynx.stock.widget.SuggestedChatsRecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * From the launcher: the empty chat list offers the address book; the two friends it finds
 * write, and their chats show newest first and open; from a long press one is deleted and the
 * other reported and removed, which leaves the empty state. On the way: the app started
 * again suggests both friends, and a suggestion is hidden from a long press.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatListJobTest extends ServerTest {
    @BeforeClass
    public static void prepareServer() throws Exception {
        Screens.account(server, "mara", "secret1");
        AddressBookJobTest.friendsOnServer(server);
    }

    private static void say(String from, String password, String text) throws Exception {
        Communicator friend = Screens.signedIn(server, from, password);
        Screens.await(friend.sendPacket(new OutgoingSend(Screens.jid("mara"), Message.createText(text))));
        friend.disconnect();
    }

    /** The text of the row the list shows at this position, or null while it shows none there. */
    private static String row(ListView rows, int position) {
        View row = rows.getChildAt(position - rows.getFirstVisiblePosition());
        return row == null ? null : ((TextView) row.findViewById(android.R.id.text2)).getText().toString();
    }

    /** Long-presses the row and picks the option labelled label. */
    private static void option(ListView rows, int position, int label) {
        rows.getOnItemLongClickListener().onItemLongClick(rows, null, position, 0);
        ShadowLooper.idleMainLooper();
        android.support.v7.app.AlertDialog options = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        String wanted = rows.getContext().getString(label);
        for (int i = 0; i < options.getListView().getCount(); i++) {
            if (wanted.equals(options.getListView().getAdapter().getItem(i).toString())) {
                options.getListView().performItemClick(null, i, 0);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void chatsShowNewestFirstOpenAndAreDeletedOrReported() throws Exception {
        Activity chats = Screens.logIn("mara", "secret1");
        View empty = chats.findViewById(R.id.empty_view);
        StringBuilder words = new StringBuilder();
        Screens.collectText(empty, words);
        assertEquals("No chats yet\nFind friends from your phone contacts\nFind People\n", words.toString());

        AddressBookJobTest.matchFriends(chats);
        say("bea", "secret2", "hi from bea");
        say("cal", "secret3", "hi from cal");
        ListView rows = chats.findViewById(R.id.conversation_list);
        assertTrue("cal wrote last", Screens.waitFor(() -> rows.getCount() == 2 && "hi from cal".equals(row(rows, 0))));
        assertEquals("hi from bea", row(rows, 1));
        assertEquals(View.GONE, empty.getVisibility());
        for (String friend : new String[] {"cal", "bea"}) {
            KikChatFragment chat = Screens.openListed(chats, Screens.jid(friend));
            assertEquals(Screens.jid(friend), chat.getConversation().getOwnerId());
            Screens.back(chat.getActivity());
        }

        // started again, the app suggests both friends above the chats; a long press hides one
        Activity again = Screens.launch();
        RecyclerView suggested = ChatScreen.find(again.findViewById(R.id.chat_search), SuggestedChatsRecyclerView.class);
        assertTrue(Screens.waitFor(() -> suggested.getChildCount() == 2));
        suggested.getChildAt(1).performLongClick();
        ProfileJobs.press(DialogInterface.BUTTON_POSITIVE);
        assertTrue("bea is no longer suggested", Screens.waitFor(() -> suggested.getAdapter().getItemCount() == 1));

        ListView list = again.findViewById(R.id.conversation_list);
        option(list, 0, R.string.title_delete_chat);
        assertEquals(1, list.getCount());
        option(list, 0, R.string.title_report);
        assertTrue("the report dialog", Screens.waitFor(() -> ShadowDialog.getLatestDialog().isShowing()));
        ProfileJobs.press(DialogInterface.BUTTON_POSITIVE);
        String remove = chats.getString(R.string.title_remove_chat);
        assertTrue("asked whether to keep the chat", Screens.waitFor(() -> Screens.dialogText().contains(remove)));
        ProfileJobs.press(DialogInterface.BUTTON_POSITIVE);
        assertTrue("both chats are gone", Screens.waitFor(() -> list.getCount() == 0 && again.findViewById(R.id.empty_view).isShown()));
    }
}
