package lynx.stock.chat.vm.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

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

/** Job 24: a user reported from their profile's options; the server has the report, and the chat is removed as chosen. */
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

    @Test
    public void reportingAUserThenRemovingTheChat() throws Throwable {
        Communicator bob = app.account("bob");
        String jid = ProfileJobs.jid("bob");
        ProfileJobs.say(bob, ProfileJobs.jid("alice"), "buy now");
        View profile = ProfileJobs.openInfo(jid).getView();

        ProfileJobs.tapText(profile, "more");
        ProfileJobs.tapOption(R.string.title_report_user);
        ProfileJobs.press(DialogInterface.BUTTON_POSITIVE);
        assertTrue("the server has the report", ProfileJobs.waitFor(() -> !app.server.reports().isEmpty()));
        assertEquals(jid, app.server.reports().get(0).get("user").getAsString());
        assertEquals(ProfileJobs.jid("alice"), app.server.reports().get(0).get("from").getAsString());
        // asked whether to keep the chat: remove it
        ProfileJobs.press(DialogInterface.BUTTON_POSITIVE);

        // the profile still open behind the dialog may look the chat up again, empty
        assertTrue("the chat is removed", ProfileJobs.waitFor(() -> conversations.findConversation(jid) == null
                || conversations.findConversation(jid).getMessages().isEmpty()));
    }
}
