package lynx.stock.chat.vm.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.inject.Inject;

import kik.core.datatypes.Message;
import kik.core.interfaces.IConversation;
import kik.core.net.outgoing.OutgoingSend;

import lynx.stock.chat.vm.Launcher;
import lynx.stock.chat.vm.profile.ProfileJobs;
import lynx.stock.net.communicator.Communicator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Job 11, from the signed-in app's start on the messaging server's stand-in: the chat's bubbles
 * list a sent text and a received one, the sent one shows its delivery receipt, and a text the
 * server refused (its recipient had no account yet) shows as failed until a tap sends it again.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ChatJobTest {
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

    private IMessageViewModel.Receipt receipt(IMessageViewModel bubble) {
        return bubble.getReceipt().toBlocking().first();
    }

    @Test
    public void aChatShowsSentAndReceivedTextsWithReceiptsAndRetriesAFailedOne() throws Throwable {
        String bobJid = ProfileJobs.jid("bob");
        MessageListViewModel2 chat = new MessageListViewModel2(bobJid);
        chat.attach(app.core, Launcher.host());

        Message hello = Message.createText("hello bob");
        conversations.addMessageTo(conversations.getConversation(bobJid), hello);
        conversations.sendMessage(hello);
        assertEquals(1, chat.getCount());
        IMessageViewModel sent = chat.getItem(0);
        assertTrue(sent.isOutgoing());
        assertEquals("hello bob", sent.messageText().toBlocking().first());
        assertTrue("delivered once bob's app took it", ProfileJobs.waitFor(() -> receipt(chat.getItem(0)) == IMessageViewModel.Receipt.Delivered));

        ProfileJobs.await(bob.sendPacket(new OutgoingSend(ProfileJobs.jid("alice"), Message.createText("hi alice"))));
        assertTrue(ProfileJobs.waitFor(() -> chat.getCount() == 2));
        IMessageViewModel received = chat.getItem(1);
        assertFalse(received.isOutgoing());
        assertEquals("hi alice", received.messageText().toBlocking().first());

        String carolJid = ProfileJobs.jid("carol");
        MessageListViewModel2 carolChat = new MessageListViewModel2(carolJid);
        carolChat.attach(app.core, Launcher.host());
        Message early = Message.createText("welcome carol");
        conversations.addMessageTo(conversations.getConversation(carolJid), early);
        conversations.sendMessage(early);
        assertTrue("refused while carol has no account", ProfileJobs.waitFor(() -> carolChat.getItem(0).isFailed().toBlocking().first()));
        assertTrue(carolChat.getItem(0).isStatusIconVisible().toBlocking().first());

        app.account("carol");
        carolChat.getItem(0).onTap();
        assertTrue(ProfileJobs.waitFor(() -> receipt(carolChat.getItem(0)) == IMessageViewModel.Receipt.Delivered));
        assertEquals(1, early.getRetryCount());
    }
}
