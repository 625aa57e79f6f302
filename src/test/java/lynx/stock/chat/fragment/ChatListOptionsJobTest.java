package lynx.stock.chat.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.ListView;

import kik.core.datatypes.Contact;
import kik.core.datatypes.Message;
import kik.core.net.outgoing.OutgoingSend;

import lynx.server.MessagingServer;
import lynx.stock.R;
import lynx.stock.net.communicator.Communicator;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Jobs 7 and 24 on the chat list, from the launcher: a friend's message shows as a chat that opens
 * when tapped; its long-press options report the user, and choosing to remove the chat takes it off
 * the list.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatListOptionsJobTest {
    private static MessagingServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Screens.server();
        Screens.account(server, "cora", "secret1");
        Screens.account(server, "dex", "secret2");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Taps the button of the dialog on top (a support or a platform alert dialog). */
    private static void press(int which) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof android.support.v7.app.AlertDialog) {
            ((android.support.v7.app.AlertDialog) dialog).getButton(which).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(which).performClick();
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aChatOpensAndIsReportedAndRemovedFromItsOptions() throws Exception {
        Activity chats = Screens.logIn("cora", "secret1");
        KikConversationsFragment list = Screens.shown(chats);
        Contact dex = new Contact("dex@talk.chat.example");
        dex.setDisplayName("Dex");
        dex.setInRoster(true);
        list._profile.updateContact(dex);
        Communicator other = Screens.signedIn(server, "dex", "secret2");
        Screens.await(other.sendPacket(new OutgoingSend("cora@talk.chat.example", Message.createText("hello cora"))));
        other.disconnect();
        ListView rows = (ListView) list.getView().findViewById(R.id.conversation_list);
        assertTrue("the chat shows", Screens.waitFor(() -> rows.getCount() == 1));

        rows.performItemClick(null, 0, 0);
        KikChatFragment chat = Screens.shown(Screens.next());
        assertEquals("dex@talk.chat.example", chat.getConversation().getOwnerId());

        rows.getOnItemLongClickListener().onItemLongClick(rows, null, 0, 0);
        ShadowLooper.idleMainLooper();
        android.support.v7.app.AlertDialog options = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(list.getString(R.string.title_report), options.getListView().getAdapter().getItem(1).toString());
        options.getListView().performItemClick(null, 1, 0);
        ShadowLooper.idleMainLooper();
        assertTrue("the report dialog", Screens.waitFor(() -> ShadowDialog.getLatestDialog() != options));
        press(DialogInterface.BUTTON_POSITIVE);
        String remove = list.getString(R.string.title_remove_chat);
        assertTrue("asked whether to keep the chat", Screens.waitFor(() -> Screens.dialogText().contains(remove)));
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue("the chat is off the list", Screens.waitFor(() -> rows.getCount() == 0));
    }
}
