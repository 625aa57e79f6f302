package lynx.stock.chat.vm.chats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import javax.inject.Inject;

import kik.core.datatypes.Contact;
import kik.core.datatypes.Message;
import kik.core.interfaces.IConversation;

import lynx.stock.chat.vm.Launcher;
import lynx.stock.chat.vm.profile.ProfileJobs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Jobs 7 and 9, from the signed-in app's start: the chat list's call-to-action cell and the suggested chats of its search. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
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
    public void job7ThePublicGroupsCellOpensTheSearchAndOnceDismissedStaysDismissed() throws Throwable {
        app.storage.putBoolean("kik.friend.helper", true);
        android.view.View list = ((lynx.stock.chat.activity.FragmentWrapperActivity) Launcher.launch()).getFragment().getView();
        android.view.ViewGroup cell = (android.view.ViewGroup) list.findViewById(lynx.stock.R.id.call_to_action_cell);
        assertEquals("the chat list offers the public groups cell", 1, cell.getChildCount());
        lynx.stock.databinding.PublicGroupCallToActionCellBinding row = android.databinding.DataBindingUtil.getBinding(cell.getChildAt(0));

        // a tap opens the public group search, under the rules for a first visit
        row.getRoot().performClick();
        assertTrue(ProfileJobs.next() instanceof lynx.stock.chat.fragment.PublicGroupIntroFragment);
        assertTrue(ProfileJobs.next() instanceof lynx.stock.chat.fragment.PublicGroupSearchFragment);
        row.icon.performClick();

        assertEquals(0, cell.getChildCount());
        assertTrue(app.storage.getBooleanObject("kik.publicgroup.helper"));
    }

    @Test
    public void job9AFriendWeChatWithIsSuggestedOpensAndHidingItAfterConfirmingDropsIt() throws Throwable {
        Contact bob = new Contact(ProfileJobs.jid("bob"));
        bob.setDisplayName("Bob");
        bob.setInRoster(true);
        app.roster.updateContact(bob);
        conversations.addMessage(Message.createIncoming("m1", bob.getIdentifier(), "hi", System.currentTimeMillis()));
        // the suggested chats the chat list's search shows
        android.view.View list = ((lynx.stock.chat.activity.FragmentWrapperActivity) Launcher.launch()).getFragment().getView();
        Object search = android.databinding.DataBindingUtil.getBinding(list.findViewById(lynx.stock.R.id.chat_search));
        java.lang.reflect.Field shown = search.getClass().getDeclaredField("mChatsViewModel");
        shown.setAccessible(true);
        SuggestedChatsListViewModel suggestions = (SuggestedChatsListViewModel) shown.get(search);
        assertTrue(ProfileJobs.waitFor(() -> suggestions.getCount() == 1));
        assertEquals(bob.getIdentifier(), ((SuggestedChatViewModel) suggestions.getItem(0)).chatId);

        // tapping one opens its chat
        suggestions.getItem(0).onTap();
        assertTrue(ProfileJobs.next() instanceof lynx.stock.chat.fragment.KikChatFragment);

        suggestions.getItem(0).onHideRequested();
        ShadowLooper.idleMainLooper();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertTrue(ProfileJobs.waitFor(() -> suggestions.getCount() == 0));
    }
}
