package lynx.stock.chat.vm.profile;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fenterex.core.network.xmpp.jid.Jid;

import kik.core.datatypes.Contact;

import lynx.stock.R;
import lynx.stock.chat.vm.DialogViewModel;
import lynx.stock.chat.vm.ListViewModel;
import lynx.stock.chat.vm.profile.profileactionvm.StartChattingActionItemViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 23: another user's profile: start chatting adds them; the options then block them. */
@RunWith(RobolectricTestRunner.class)
public class ContactProfileJobTest {
    private ProfileJobs app;

    @Before
    public void start() throws Throwable {
        app = new ProfileJobs("alice");
        app.account("bob");
    }

    @After
    public void stop() {
        app.stop();
    }

    static void choose(DialogViewModel dialog, int label) {
        String text = RuntimeEnvironment.getApplication().getString(label);
        // a label with an argument is matched on the words before it
        String start = text.indexOf('%') < 0 ? text : text.substring(0, text.indexOf('%'));
        for (DialogViewModel.DialogAction action : dialog.getActions()) {
            if (action.getLabel().startsWith(start)) {
                action.run();
                return;
            }
        }
        throw new AssertionError("no " + text + " in the dialog");
    }

    @Test
    public void aStrangersProfileAddsThenBlocksThem() throws Throwable {
        String bob = ProfileJobs.jid("bob");
        ProfileInfoViewModel profile = (ProfileInfoViewModel) ProfileBuilder.create(Jid.parse(bob)).build();
        profile.attach(app.core, app.host());
        ListViewModel<ProfileViewModel> actions = (ListViewModel<ProfileViewModel>) profile.getMembersList();
        assertTrue(ProfileJobs.waitFor(() -> actions.getCount() > 0 && actions.getItem(0) instanceof StartChattingActionItemViewModel));

        actions.getItem(0).unblock();
        assertTrue("bob is added", ProfileJobs.waitFor(() -> {
            Contact contact = app.roster.getContactOrNull(bob, true);
            return contact != null && contact.isInRoster();
        }));

        profile.clearQuery();
        assertTrue(ProfileJobs.waitFor(() -> app.last("showDialog") != null));
        choose(app.last("showDialog"), R.string.block_name);
        DialogViewModel confirm = app.last("showDialog");
        assertNotNull(confirm.getPositiveAction());
        confirm.getPositiveAction().run();
        assertTrue("bob is blocked", ProfileJobs.waitFor(() -> app.roster.isBlocked(bob)));
    }
}
