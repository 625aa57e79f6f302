package lynx.stock.chat.vm.profile;

import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import javax.inject.Inject;

import kik.core.datatypes.UserJid;
import kik.core.interfaces.IConversation;

import lynx.stock.R;
import lynx.stock.net.communicator.Communicator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** Job 24: report a user from their profile (opened from the chat's header), then remove the chat with them. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ReportJobTest {
    private ProfileJobs app;
    private Communicator bob;
    @Inject IConversation conversations;

    @Before
    public void start() throws Throwable {
        app = new ProfileJobs("alice");
        bob = app.account("bob");
        app.inject(this);
    }

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void reportingAUserThenRemovingTheChat() throws Throwable {
        String jid = ProfileJobs.jid("bob");
        ProfileJobs.await(app.roster.addContact(UserJid.parse(jid)));
        ProfileJobs.say(bob, ProfileJobs.jid("alice"), "buy now");
        ProfileInfoViewModel profile = ProfileJobs.viewModel(ProfileJobs.openInfo(jid));

        // the header's options icon
        profile.clearQuery();
        ProfileJobs.tapOption(R.string.title_report_user);
        ProfileJobs.press(DialogInterface.BUTTON_POSITIVE);
        // asked whether to keep the chat: remove it
        ProfileJobs.press(DialogInterface.BUTTON_POSITIVE);

        // the profile still open behind the dialog may look the chat up again, empty
        assertTrue("the chat is removed", ProfileJobs.waitFor(() -> conversations.findConversation(jid) == null
                || conversations.findConversation(jid).getMessages().isEmpty()));
    }
}
