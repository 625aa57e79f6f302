/*
 * Signs in as finder through Screens.logIn, opens Find people, and for each of two unknown names
 * types it into the dialog that the empty-list text opens and waits for the toast. It then goes
 * back and uses Screens.openChat for two known users, comparing each chat's owner with
 * Screens.jid.
 */
package lynx.stock.chat.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import lynx.stock.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * From the chat list, Find people: the username typed is looked up on the server; an
 * unknown one is told in a toast, and the chat with the person found opens.
 */
@RunWith(RobolectricTestRunner.class)
public class FindByUsernameJobTest extends ServerTest {
    @BeforeClass
    public static void prepareServer() throws Exception {
        // The @BeforeClass method makes all three accounts on the shared server once, before the
        // test runs; finder is the one the app signs in as.
        Screens.account(server, "finder", "secret1");
        Screens.account(server, "erin", "secret2");
        Screens.account(server, "finn", "secret3");
    }

    @Test
    public void findsPeopleByUsernameAndTellsOfUnknownOnes() throws Exception {
        Activity chats = Screens.logIn("finder", "secret1");
        Screens.tap(chats.getWindow().getDecorView(), R.id.find_people_button);
        KikFindByUsernameFragment find = Screens.shown(Screens.next());
        // Each name gets its own dialog, and the toast text is compared exactly, so a change to
        // its wording fails the test.
        for (String unknown : new String[] {"nobody", "ghost"}) {
            Screens.tap(find.getView(), R.id.find_friends_empty_text);
            AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            Screens.dialogField(ask.getWindow().getDecorView()).setText(unknown);
            ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // waitFor keeps running the main looper for up to five seconds until the lookup's
            // toast appears.
            assertTrue("the toast tells of " + unknown, Screens.waitFor(() ->
                    ("No user named " + unknown + " was found").equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        }

        // Back to the chat list, since openChat taps find_people_button on the chats activity.
        find.getActivity().onBackPressed();

        // The spaces around erin still reach erin's chat, so the lookup has to ignore surrounding
        // blanks.
        assertEquals(Screens.jid("erin"), Screens.openChat(chats, " erin ").getConversation().getOwnerId());
        assertEquals(Screens.jid("finn"), Screens.openChat(chats, "finn").getConversation().getOwnerId());
    }
}
