package lynx.stock.chat.vm.chats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kik.core.datatypes.Contact;
import kik.core.datatypes.Message;
import kik.core.interfaces.IConversation;

import lynx.stock.chat.vm.Launcher;
import lynx.stock.chat.vm.conversations.calltoaction.PublicGroupsCallToActionViewModel;
import lynx.stock.chat.vm.profile.ProfileJobs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Jobs 7 and 9, from the signed-in app's start: the chat list's call-to-action cell and its suggested chats. */
@RunWith(RobolectricTestRunner.class)
public class ChatListJobTest {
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
    public void job7TheDismissedPublicGroupsCellStaysDismissed() throws Throwable {
        List<String> dropped = new ArrayList<>();
        PublicGroupsCallToActionViewModel cell = new PublicGroupsCallToActionViewModel(() -> dropped.add("cell"));
        cell.attach(app.core, Launcher.host());

        cell.dismiss();

        assertEquals(List.of("cell"), dropped);
        assertTrue(app.storage.getBooleanObject("kik.publicgroup.helper"));
    }

    @Test
    public void job9AFriendWeChatWithIsSuggestedAndHidingItAfterConfirmingDropsIt() throws Throwable {
        Contact bob = new Contact(ProfileJobs.jid("bob"));
        bob.setDisplayName("Bob");
        bob.setInRoster(true);
        app.roster.updateContact(bob);
        conversations.addMessage(Message.createIncoming("m1", bob.getIdentifier(), "hi", System.currentTimeMillis()));
        SuggestedChatsListViewModel suggestions = new SuggestedChatsListViewModel();
        suggestions.attach(app.core, Launcher.host());
        assertTrue(ProfileJobs.waitFor(() -> suggestions.getCount() == 1));
        assertEquals(bob.getIdentifier(), ((SuggestedChatViewModel) suggestions.getItem(0)).chatId);

        suggestions.getItem(0).onHideRequested();
        ShadowLooper.idleMainLooper();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertTrue(ProfileJobs.waitFor(() -> suggestions.getCount() == 0));
    }
}
