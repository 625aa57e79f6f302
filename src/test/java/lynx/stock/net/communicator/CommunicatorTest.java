package lynx.stock.net.communicator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fenterex.events.Promise;
import com.fenterex.messagepath.model.CoreMessage;
import com.fenterex.messagepath.model.Keyboards;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import kik.core.datatypes.ContentImage;
import kik.core.datatypes.Message;
import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.datatypes.messageExtensions.MessageAttachment;
import kik.core.net.ConnectionConfig;
import kik.core.net.StanzaException;
import kik.core.net.outgoing.LoginRequest;
import kik.core.net.outgoing.OutgoingRequest;
import kik.core.net.outgoing.OutgoingSend;
import kik.core.net.outgoing.RegisterRequest;
import kik.core.net.packets.IncomingPacket;
import kik.core.net.packets.MessagePacket;
import kik.core.net.packets.ReceiptPacket;

import lynx.server.MessagingServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Accounts on the messaging replacement talk through the program's ICommunication. */
@RunWith(RobolectricTestRunner.class)
public class CommunicatorTest {
    private MessagingServer server;
    private ConnectionConfig config;

    @Before
    public void startServer() throws Exception {
        server = MessagingServer.start("localhost", 0, 0);
        config = new ConnectionConfig(server.getHost(), server.getPort(), server.getHttpPort());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private Communicator connect() throws Exception {
        Communicator c = new Communicator();
        c.initialize(null, config, null);
        c.connect(config.getHost(), null, false);
        return c;
    }

    private static <T> T await(Promise<T> promise) throws Exception {
        long deadline = System.currentTimeMillis() + 5000;
        synchronized (promise) {
            while (!promise.isDone() && System.currentTimeMillis() < deadline) {
                promise.wait(100);
            }
        }
        if (promise.isFailed()) {
            throw (Exception) promise.getError();
        }
        assertTrue("settled in time", promise.isDone());
        return promise.getResult();
    }

    private static StanzaException failure(Promise<OutgoingRequest> promise) throws Exception {
        try {
            await(promise);
        } catch (StanzaException e) {
            return e;
        }
        throw new AssertionError("the request succeeded");
    }

    private String signUp(Communicator c, String name) throws Exception {
        await(c.sendPacket(new RegisterRequest(name, name + "-pw", name + "@example.com", name, "Test", "2000-01-01")));
        return ((LoginRequest) await(c.sendPacket(new LoginRequest(name, name + "-pw")))).getJid();
    }

    private static BlockingQueue<IncomingPacket> inbox(Communicator c) {
        BlockingQueue<IncomingPacket> inbox = new LinkedBlockingQueue<IncomingPacket>();
        c.addResponseHandler(inbox::add);
        return inbox;
    }

    private static Message text(String body) {
        return new Message(java.util.UUID.randomUUID().toString(), null, false, body, System.currentTimeMillis(), 100,
                false, 0);
    }

    @Test
    public void twoAccountsExchangeATextMessage() throws Exception {
        Communicator alice = connect();
        Communicator bob = connect();
        String aliceJid = signUp(alice, "alice");
        String bobJid = signUp(bob, "bob");
        BlockingQueue<IncomingPacket> aliceInbox = inbox(alice);
        BlockingQueue<IncomingPacket> bobInbox = inbox(bob);

        // the message carries what its content holds (a GIF's link, its first frame, a named image, but
        // no local "int-" string) and its core part (a keyboard)
        Message hello = text("hello bob");
        ContentMessage gif = new ContentMessage(ContentMessage.APP_ID_GIF);
        gif.putContentLink(ContentMessage.ContentLinkFileType.TinyWebM, "http://gifs/cat.webm");
        gif.setContentData(new byte[] {1, 2, 3});
        gif.putImage(new ContentImage("preview", "http://gifs/cat.png", new byte[] {4}));
        gif.putString("int-file-state", "Complete");
        hello.addAttachment(gif);
        hello.setCoreMessageBytes(CoreMessage.newBuilder().setKeyboardAttachment(Keyboards.KeyboardAttachment.newBuilder()
                .addKeyboards(Keyboards.Keyboard.newBuilder().setHidden(true))).build().toByteArray());
        await(alice.sendPacket(new OutgoingSend(bobJid, hello)));

        MessagePacket got = (MessagePacket) bobInbox.poll(20, TimeUnit.SECONDS);
        assertNotNull(got);
        assertEquals("hello bob", got.getMessage().getText());
        assertEquals(aliceJid, got.getConversationJid());
        ContentMessage theirs = MessageAttachment.getAttachment(got.getMessage(), ContentMessage.class);
        assertEquals("http://gifs/cat.webm", theirs.getContentLink(ContentMessage.ContentLinkFileType.TinyWebM));
        assertArrayEquals(new byte[] {1, 2, 3}, theirs.getContentData());
        assertArrayEquals(new byte[] {4}, theirs.getImage("preview").getBytes());
        assertEquals(null, theirs.getString("int-file-state"));
        assertTrue(got.getMessage().getKeyboard().getHidden());
        ReceiptPacket receipt = (ReceiptPacket) aliceInbox.poll(20, TimeUnit.SECONDS);
        assertNotNull(receipt);
        assertEquals(hello.getId(), receipt.getMessageIds().get(0));

        await(bob.sendPacket(new OutgoingSend(aliceJid, text("hi alice"))));
        IncomingPacket reply = aliceInbox.poll(20, TimeUnit.SECONDS);
        assertEquals("hi alice", ((MessagePacket) reply).getMessage().getText());
    }

    @Test
    public void serverErrorsFailThePromiseWithTheirCode() throws Exception {
        Communicator alice = connect();
        assertEquals(401, failure(alice.sendPacket(new OutgoingSend("bob@talk.chat.example", text("early")))).getErrorCode());
        signUp(alice, "alice");
        Communicator other = connect();
        assertEquals(201, failure(other.sendPacket(new RegisterRequest("alice", "x", "a2@example.com", "A", "B", "2000-01-01")))
                .getErrorCode());
        assertEquals(401, failure(other.sendPacket(new LoginRequest("alice", "wrong"))).getErrorCode());
        assertEquals(404, failure(alice.sendPacket(new OutgoingSend("nobody@talk.chat.example", text("lost")))).getErrorCode());
    }
}
