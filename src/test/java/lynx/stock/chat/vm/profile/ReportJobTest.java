package lynx.stock.chat.vm.profile;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fenterex.core.network.xmpp.jid.Jid;

import javax.inject.Inject;

import kik.core.datatypes.Message;
import kik.core.interfaces.IConversation;

import lynx.stock.R;
import lynx.stock.chat.vm.DialogViewModel;
import lynx.stock.chat.vm.ReportDialogViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 24: report a user from their profile, then remove the chat with them. */
@RunWith(RobolectricTestRunner.class)
public class ReportJobTest {
    private ProfileJobs app;
    @Inject IConversation conversations;

    @Before
    public void start() throws Throwable {
        app = new ProfileJobs("alice");
        app.account("bob");
        app.inject(this);
    }

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void reportingAUserThenRemovingTheChat() throws Throwable {
        String bob = ProfileJobs.jid("bob");
        conversations.addMessage(Message.createIncoming("m1", bob, "buy now", System.currentTimeMillis()));
        ProfileInfoViewModel profile = (ProfileInfoViewModel) ProfileBuilder.create(Jid.parse(bob)).build();
        profile.attach(app.core, app.host());

        profile.clearQuery();
        assertTrue(ProfileJobs.waitFor(() -> app.last("showDialog") != null));
        ProfileJobs.choose(app.last("showDialog"), R.string.title_report_user);
        ReportDialogViewModel report = app.last("bindViewModel");
        assertNotNull(report);
        report.attach(app.core, app.host());
        report.onDialogClicked();
        DialogViewModel keepOrRemove = app.last("bindViewModel");
        keepOrRemove.getPositiveAction().run();

        // the profile still open behind the dialog may look the chat up again, empty
        assertTrue("the chat is removed", ProfileJobs.waitFor(() -> conversations.findConversation(bob) == null
                || conversations.findConversation(bob).getMessages().isEmpty()));
    }
}
