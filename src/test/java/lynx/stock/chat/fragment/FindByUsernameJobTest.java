package lynx.stock.chat.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import lynx.stock.R;
import lynx.stock.chat.activity.ChatActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Job 21: from the chat list, Find people: the username typed is looked up on the server and the
 * chat with the person found opens.
 */
@RunWith(RobolectricTestRunner.class)
public class FindByUsernameJobTest extends ServerTest {
    @BeforeClass
    public static void prepareServer() throws Exception {
        Screens.account(server, "finder", "secret1");
        Screens.account(server, "erin", "secret2");
    }

    @Test
    public void findsAPersonByUsernameAndOpensTheChat() throws Exception {
        Activity chats = Screens.logIn("finder", "secret1");
        Screens.tap(chats.getWindow().getDecorView(), R.id.find_people_button);
        KikFindByUsernameFragment find = Screens.shown(Screens.next());

        Screens.tap(find.getView(), R.id.find_friends_empty_text);
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        Screens.dialogField(ask.getWindow().getDecorView()).setText(" erin ");
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        Activity chat = Screens.awaitNext();
        assertTrue(chat instanceof ChatActivity);
        KikChatFragment opened = Screens.shown(chat);
        assertEquals("erin@talk.chat.example", opened.getConversation().getOwnerId());
    }
}
