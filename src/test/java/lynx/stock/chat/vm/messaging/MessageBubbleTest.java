package lynx.stock.chat.vm.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import kik.core.datatypes.Message;
import kik.core.interfaces.IConversation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;

/**
 * Job 11: a chat's text bubbles show their receipts from the message's status, and a tap on a
 * failed outgoing message sends it again.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageBubbleTest {
    private final List<Message> sent = new ArrayList<>();

    private TextMessageViewModel2 bubble(Message message) {
        TextMessageViewModel2 bubble = new TextMessageViewModel2(message, "alice_x@talk.kik.com", Observable.empty(),
                Observable.<Message>empty(), Observable.<Message>empty(), Observable.<IMessageViewModel>empty(), Observable.just(false));
        bubble.conversation = (IConversation) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {IConversation.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("sendMessage")) {
                        sent.add((Message) args[0]);
                    }
                    return null;
                });
        return bubble;
    }

    @Test
    public void aFailedMessageShowsItsErrorAndATapSendsItAgain() {
        Message failed = new Message("m1", "alice_x@talk.kik.com", false, "hello", 1000L, -100, false, 0);
        TextMessageViewModel2 bubble = bubble(failed);

        assertEquals(IMessageViewModel.Receipt.Error, bubble.getReceipt().toBlocking().first());
        assertTrue(bubble.isFailed().toBlocking().first());
        bubble.onTap();

        assertEquals(1, sent.size());
        assertEquals("m1", sent.get(0).getId());
        assertEquals(1, failed.getRetryCount());
    }

    @Test
    public void receiptsRiseWithTheStatusAndATapOnASentMessageOnlyOpensIt() {
        assertEquals(IMessageViewModel.Receipt.Sending, AbstractMessageViewModel.receiptFor(100));
        assertEquals(IMessageViewModel.Receipt.Delivered, AbstractMessageViewModel.receiptFor(400));
        assertEquals(IMessageViewModel.Receipt.Read, AbstractMessageViewModel.receiptFor(500));

        TextMessageViewModel2 bubble = bubble(new Message("m2", "alice_x@talk.kik.com", false, "hi", 1000L, 500, false, 0));
        assertFalse(bubble.isFailed().toBlocking().first());
        bubble.onTap();

        assertTrue(sent.isEmpty());
        assertTrue(bubble.isExpanded());
        assertEquals(AbstractMessageViewModel.TimeStampTransition.IN, bubble.getTimeStampTransition().toBlocking().first());
    }

    @Test
    public void aReceivedMessageShowsItsTextAndOnlyALongOneCollapses() {
        Message incoming = Message.createIncoming("m3", "alice_x@talk.kik.com", "one\ntwo", 1000L);
        TextMessageViewModel2 bubble = bubble(incoming);
        bubble.render();

        assertEquals("one\ntwo", bubble.getBody().toBlocking().first());
        assertFalse(bubble.isMine().toBlocking().first());
        assertFalse(bubble.isExpandable());
        assertEquals(Integer.MAX_VALUE, (int) bubble.getMaxLines().toBlocking().first());

        bubble.setTexts("1\n2\n3\n4\n5\n6\n7\n8\n9", null, null);
        bubble.render();
        assertTrue(bubble.isExpandable());
        assertEquals(TextMessageViewModel2.COLLAPSED_LINES, (int) bubble.getMaxLines().toBlocking().first());
    }
}
