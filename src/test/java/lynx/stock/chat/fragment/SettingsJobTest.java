/*
 * Checks that settings change the user's name and email on the server and that a chat can be
 * muted, all in one test run as sam against the shared server from ServerTest. The class's
 * accounts are made once in prepareServer, before the test. The test reaches settings rows by
 * position, reads back what the server stored through Screens.accountOf and Screens.canLogIn, and
 * then moves from the chat list to kim's chat. It ends by checking the conversation manager's
 * muted set.
 */
package lynx.stock.chat.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;

import kik.core.datatypes.MessageList;

import lynx.stock.R;
import lynx.stock.chat.fragment.settings.EditEmailFragment;
import lynx.stock.chat.fragment.settings.EditNameFragment;
import lynx.stock.chat.fragment.settings.KikPreferenceFragment;
import lynx.stock.video.ChatScreen;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * In settings, the name (its row shows the new one at once) and the email are changed on
 * the server; in a chat, its notifications screen mutes it.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest extends ServerTest {
    /**
     * JUnit runs the superclass's startServer first, so server is already set when these accounts
     * are added.
     */
    @BeforeClass
    public static void prepareServer() throws Exception {
        Screens.account(server, "sam", "secret1");
        // kim exists only to be the chat partner that is opened and muted later.
        Screens.account(server, "kim", "secret2");
    }

    /**
     * Rows are found by position in settings_rows: the test treats index 1 as the name row and
     * index 2 as the email row, so reordering the rows breaks it.
     */
    private static View row(Activity settings, int index) {
        KikPreferenceFragment screen = Screens.shown(settings);
        return ((ViewGroup) screen.getView().findViewById(R.id.settings_rows)).getChildAt(index);
    }

    @Test
    public void changesNameAndEmailAndMutesAChat() throws Exception {
        Activity chats = Screens.logIn("sam", "secret1");
        Screens.tap(chats.getWindow().getDecorView(), R.id.settings_button);
        Activity settings = Screens.next();
        assertEquals("the name row shows the name", "sam T", Screens.text(row(settings, 1), R.id.preference_current));

        row(settings, 1).performClick();
        EditNameFragment name = Screens.shown(Screens.next());
        Screens.type(name.getView(), R.id.pref_first_name, "Samuel");
        Screens.type(name.getView(), R.id.pref_last_name, "Stone");
        Screens.tap(name.getView(), R.id.pref_edit_name_save);
        // Saving reaches the server asynchronously, so the last name is polled; the first name is
        // then read without waiting, once the last name has arrived.
        assertTrue(Screens.waitFor(() -> "Stone".equals(Screens.accountOf(server, "sam", "secret1").lastName)));
        assertEquals("Samuel", Screens.accountOf(server, "sam", "secret1").firstName);
        // row() looks the view up again on each poll, so a rebuilt row is still found.
        assertTrue("the name row shows the new name at once", Screens.waitFor(() -> "Samuel Stone".equals(Screens.text(row(settings, 1), R.id.preference_current))));

        row(settings, 2).performClick();
        EditEmailFragment email = Screens.shown(Screens.next());
        Screens.type(email.getView(), R.id.pref_email, "sam.stone@example.com");
        Screens.tap(email.getView(), R.id.pref_edit_email_save);
        // The changed email works as a log-in name with the unchanged password.
        assertTrue("logs in with the new email", Screens.waitFor(() -> Screens.canLogIn(server, "sam.stone@example.com", "secret1")));

        KikChatFragment chat = Screens.openChat(chats, "kim");
        // The conversation is captured before muting, so the final contains check looks for this
        // same MessageList.
        MessageList convo = chat.getConversation();

        Screens.tap(chat.getView(), R.id.chat_notifications_button);
        Fragment notifications = Screens.shown(Screens.next());
        SwitchCompat mute = ChatScreen.find(notifications.getView(), SwitchCompat.class);
        mute.performClick();
        // Runs the main-thread tasks the switch click posted before polling for the muted state.
        ShadowLooper.idleMainLooper();
        assertTrue(Screens.waitFor(() -> chat._convoManager.getMutedChats().contains(convo)));
    }
}
