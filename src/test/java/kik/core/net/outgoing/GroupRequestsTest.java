package kik.core.net.outgoing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fenterex.events.Promise;

import java.util.Collections;

import kik.core.datatypes.Group;
import kik.core.net.ConnectionConfig;

import lynx.server.MessagingServer;
import lynx.stock.net.communicator.Communicator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Group requests read the server's replies into the groups and jids their callers use. */
@RunWith(RobolectricTestRunner.class)
public class GroupRequestsTest {
    private MessagingServer server;
    private Communicator owner;
    private Communicator guest;
    private String ownerJid;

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
        assertTrue(promise.isDone());
        return promise.getResult();
    }

    private Communicator account(String name) throws Exception {
        Communicator c = new Communicator();
        c.initialize(null, new ConnectionConfig(server.getHost(), server.getPort(), server.getHttpPort()), null);
        c.connect(server.getHost(), null, false);
        await(c.sendPacket(new RegisterRequest(name, "pw", name + "@example.com", name, "T", "2001-02-03")));
        await(c.sendPacket(new LoginRequest(name, "pw")));
        return c;
    }

    @Before
    public void start() throws Exception {
        server = MessagingServer.start("localhost", 0, 0);
        owner = account("owner");
        guest = account("guest");
        ownerJid = "owner@talk.chat.example";
    }

    @After
    public void stop() {
        owner.disconnect();
        guest.disconnect();
        server.stop();
    }

    @Test
    public void groupIsCreatedAndJoinedByItsCode() throws Exception {
        GroupCreationRequest create = new GroupCreationRequest(null, "u1", "#hikers", ownerJid, Collections.<String>emptyList());
        Group group = ((GroupCreationRequest) await(owner.sendPacket(create))).getGroup();
        assertEquals("#hikers", group.getHashtag());
        assertTrue(group.getSubscriberIds().contains(ownerJid));

        GetGroupKikCodeRequest code = (GetGroupKikCodeRequest) await(owner.sendPacket(
                GetGroupKikCodeRequest.GetGroupKikCodeRequestWithShortTimeout(null, group.getIdentifier())));
        assertNotNull(code.getCode());
        // a code is the URL-safe Base64 of its 16 bytes, as the app decodes it
        byte[] key = java.util.Base64.getUrlDecoder().decode(code.getCode());
        GetGroupDataFromInviteCodeRequest lookup = (GetGroupDataFromInviteCodeRequest) await(guest.sendPacket(
                GetGroupDataFromInviteCodeRequest.GetGroupDataFromInviteCodeRequest(key)));
        assertEquals(group.getIdentifier(), lookup.getJidString());
        assertEquals("#hikers", lookup.getGroup().getHashtag());

        await(guest.sendPacket(new GroupJoinByInviteCodeRequest(code.getCode(), group.getIdentifier(), "link")));
    }
}
