package lynx.stock.chat.fragment;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import androidx.test.platform.app.InstrumentationRegistry;

import lynx.server.MessagingServer;
import lynx.stock.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Job 22's way in from the chat list: with the reminder experiment on and matching off, coming back
 * to the chat list asks to find friends from the phone's contacts, and Continue opens the
 * find-people screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressBookReminderJobTest {
    private static MessagingServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Screens.server();
        server.setExperiment("abm_reminders", "1");
        Screens.account(server, "rhea", "secret1");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theChatListRemindsToFindFriendsAndOpensFindPeople() throws Exception {
        Activity chats = Screens.logIn("rhea", "secret1");
        String ask = chats.getString(R.string.find_people_use_phone_contacts);
        assertTrue("asked on coming back to the chat list", Screens.waitFor(() -> {
            android.app.Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
            instrumentation.callActivityOnPause(chats);
            instrumentation.callActivityOnResume(chats);
            ShadowLooper.idleMainLooper();
            return Screens.dialogText().contains(ask);
        }));

        Dialog reminder = ShadowDialog.getLatestDialog();
        ((android.support.v7.app.AlertDialog) reminder).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(Screens.shown(Screens.next()) instanceof AddressBookFindPeopleInviteFriendsFragment);
    }
}
