/*
 * Reports bob from his profile and then removes the chat, with alice signed in. bob's message
 * gives alice a chat to open and a history to send. The options menu opens the report dialog,
 * whose default choices are checked before abuse is picked. The first positive press sends the
 * report, which the server records and the test reads back as JSON. The second press answers the
 * follow-up question about keeping the chat.
 */
package lynx.stock.chat.vm.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.gson.JsonObject;

import javax.inject.Inject;

import kik.core.interfaces.IConversation;

import lynx.stock.R;
import lynx.stock.net.communicator.Communicator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/**
 * A user reported from their profile's options for the reason picked; the server has the
 * report with the history as the dialog showed, and the chat is removed as chosen.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ReportJobTest {
    private ProfileJobs app;
    @Inject IConversation conversations;

    @Before
    public void start() throws Throwable {
        app = new ProfileJobs("alice");
        app.inject(this);
    }

    @After
    public void stop() {
        app.stop();
    }

    /** Whether the option showing text shows its button checked. */
    private static boolean checked(View dialog, String text) {
        // Reads the button as the second child of the row holding the label, so it relies on that
        // row layout. A label that is not shown gives a NullPointerException.
        return ((CompoundButton) ((ViewGroup) ProfileJobs.shownText(dialog, text).getParent()).getChildAt(1)).isChecked();
    }

    @Test
    public void reportingAUserThenRemovingTheChat() throws Throwable {
        Communicator bob = app.account("bob");
        String jid = ProfileJobs.jid("bob");
        ProfileJobs.say(bob, ProfileJobs.jid("alice"), "buy now");
        View profile = ProfileJobs.openInfo(jid).getView();

        ProfileJobs.tapText(profile, "more");
        // tapOption matches only the string's words before any % argument, so a title that
        // includes the user's name still matches.
        ProfileJobs.tapOption(R.string.title_report_user);
        // Taken as the latest dialog straight away, because tapOption idles the main looper after
        // its click.
        View reasons = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue("the dialog shows its default reason and history as chosen",
                ProfileJobs.waitFor(() -> checked(reasons, "I do not want to talk to this person") && checked(reasons, "Include the chat history")));
        ProfileJobs.tapText(reasons, "This person is abusive");
        // No waitFor here, because tapText idles the main looper after clicking, so the boxes
        // already reflect the tap.
        assertTrue("the picked reason shows alone", checked(reasons, "This person is abusive") && !checked(reasons, "I do not want to talk to this person"));
        ProfileJobs.press(DialogInterface.BUTTON_POSITIVE);
        // The report reaches the server asynchronously, hence the poll before reading the first
        // entry.
        assertTrue("the server has the report", ProfileJobs.waitFor(() -> !app.server.reports().isEmpty()));
        JsonObject report = app.server.reports().get(0);
        assertEquals(jid, report.get("user").getAsString());
        assertEquals(ProfileJobs.jid("alice"), report.get("from").getAsString());
        assertEquals("abuse", report.get("reason").getAsString());
        // messages is matched as raw JSON text, so the sent message's text appearing anywhere in
        // it passes.
        assertTrue("the history goes with it, as the box showed", report.get("messages").toString().contains("buy now"));
        // asked whether to keep the chat: remove it
        ProfileJobs.press(DialogInterface.BUTTON_POSITIVE);

        // the profile still open behind the dialog may look the chat up again, empty
        assertTrue("the chat is removed", ProfileJobs.waitFor(() -> conversations.findConversation(jid) == null
                || conversations.findConversation(jid).getMessages().isEmpty()));
    }
}
