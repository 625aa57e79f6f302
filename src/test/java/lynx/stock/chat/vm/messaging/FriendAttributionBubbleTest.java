package lynx.stock.chat.vm.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenterex.core.network.xmpp.jid.Jid;

import java.lang.reflect.Proxy;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import kik.core.chat.profile.Bio;
import kik.core.chat.profile.ContactProfile;
import kik.core.datatypes.Contact;
import kik.core.datatypes.Message;
import kik.core.datatypes.messageExtensions.FriendAttributeMessageAttachment;
import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.RosterStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;

/**
 * Job 19, friend attribution bubble: it shows who introduced the friend, the friend's bio while
 * bios are on, and how long they have been on the app unless the friend is blocked.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendAttributionBubbleTest {
    private final Set<String> blocked = new HashSet<>();

    private FriendAttributeViewModel bubble() {
        Message message = Message.createIncoming("f1", "carol_z@talk.kik.com", "", 1000L);
        message.addAttachment(new FriendAttributeMessageAttachment("share", null, "Dave", null, null, false, "Dave shared Carol", 1000L, false));
        FriendAttributeViewModel bubble = new FriendAttributeViewModel(message, "carol_z@talk.kik.com", Observable.empty(), Observable.empty(),
                Observable.empty(), Observable.empty(), Observable.just(false));
        bubble.block = (ExperimentManager) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ExperimentManager.class},
                (proxy, method, args) -> method.getName().equals("isExperimentEnabled") ? Boolean.TRUE : null);
        Contact carol = new Contact("carol_z@talk.kik.com");
        bubble.user = (RosterStore) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {RosterStore.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "isBlocked":
                            return blocked.contains((String) args[0]);
                        case "getContactOrNull":
                        case "getContactById":
                            return carol;
                        default:
                            return null;
                    }
                });
        bubble.profileObservable = Observable.just(new ContactProfile.ContactProfileBuilder(Jid.parse("carol_z@talk.kik.com"))
                .setBio(new Bio("climber #rock")).setRegDate(new Date(86_400_000L)).build());
        return bubble;
    }

    @Test
    public void theBubbleShowsTheIntroductionAndTheFriendsBio() {
        FriendAttributeViewModel bubble = bubble();
        assertEquals(IMessageViewModel.LayoutType.Attribution, bubble.getLayoutType());
        assertEquals("Dave shared Carol", bubble.getDescription().toBlocking().first());
        assertEquals("climber #rock", bubble.getBio().toBlocking().first());
        assertTrue(bubble.shouldShowSeeMore().toBlocking().first());
    }

    @Test
    public void daysOnTheAppShowOnlyForAFriendWhoIsNotBlocked() {
        assertTrue(bubble().getFlagStates().toBlocking().first());
        blocked.add("carol_z@talk.kik.com");
        assertFalse(bubble().getFlagStates().toBlocking().first());
    }
}
