package lynx.stock.chat.vm.chats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.zenlafen.stock.Mixpanel;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kik.core.datatypes.Contact;
import kik.core.datatypes.Group;
import kik.core.interfaces.RosterStore;

import lynx.stock.chat.vm.BaseViewModel;
import lynx.stock.chat.vm.ListDataSource;
import lynx.stock.chat.vm.ViewModelHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Job 9: a suggested chat is hidden only after the user confirms the prompt, and a public group
 * nobody named can't be hidden.
 */
@RunWith(RobolectricTestRunner.class)
public class SuggestedChatsTest {
    private final Map<String, Contact> roster = new HashMap<>();
    private final List<String> hidden = new ArrayList<>();

    private SuggestedChatViewModel suggestion(String chatId) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SuggestedChatsList list = (SuggestedChatsList) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {SuggestedChatsList.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("selectChat")) {
                        hidden.add((String) args[0]);
                    }
                    return null;
                });
        SuggestedChatViewModel vm = new SuggestedChatViewModel(chatId, list, 0);
        host(vm, new ListDataSource(activity));
        vm.chatStore = (RosterStore) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {RosterStore.class},
                (proxy, method, args) -> method.getName().equals("getContactOrNull") ? roster.get(args[0]) : null);
        vm.resources = activity.getResources();
        vm.analytics = new Mixpanel(null, null, null, null, null, null);
        return vm;
    }

    /** Hands the model its host as attach does, without the injection graph. */
    static void host(BaseViewModel vm, ViewModelHost host) {
        try {
            Field navigator = BaseViewModel.class.getDeclaredField("navigator");
            navigator.setAccessible(true);
            navigator.set(vm, host);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void hidingAsksFirstAndOnlyTheConfirmationHidesTheChat() {
        Contact alice = new Contact("alice_x@talk.kik.com");
        alice.setDisplayName("Alice");
        roster.put(alice.getIdentifier(), alice);
        SuggestedChatViewModel vm = suggestion(alice.getIdentifier());
        assertTrue(vm.canHide());

        vm.onHideRequested();
        ShadowLooper.idleMainLooper();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertTrue(hidden.isEmpty());

        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("alice_x@talk.kik.com"), hidden);
    }

    @Test
    public void anUnnamedPublicGroupCannotBeHiddenButAPrivateOneCan() {
        Group open = new Group("1100_a@groups.kik.com");
        open.setHashtag("#cats");
        roster.put(open.getIdentifier(), open);
        Group closed = new Group("1100_b@groups.kik.com");
        roster.put(closed.getIdentifier(), closed);

        assertFalse(suggestion(open.getIdentifier()).canHide());
        assertTrue(suggestion(closed.getIdentifier()).canHide());
    }
}
