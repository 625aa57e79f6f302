package kik.core.net.outgoing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fenterex.events.Promise;

import java.util.Collections;

import kik.core.datatypes.Group;
import kik.core.net.ConnectionConfig;
import kik.core.net.StanzaException;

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
    private String guestJid;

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

    private static int errorOf(Promise<OutgoingRequest> promise) throws Exception {
        try {
            await(promise);
        } catch (StanzaException e) {
            return e.getErrorCode();
        }
        throw new AssertionError("the request succeeded");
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
        guestJid = "guest@talk.chat.example";
    }

    @After
    public void stop() {
        owner.disconnect();
        guest.disconnect();
        server.stop();
    }

    @Test
    public void groupIsCreatedOnceAndJoinedByItsCode() throws Exception {
        GroupCreationRequest create = new GroupCreationRequest(null, "u1", "#hikers", ownerJid, Collections.<String>emptyList());
        Group group = ((GroupCreationRequest) await(owner.sendPacket(create))).getGroup();
        assertEquals("#hikers", group.getHashtag());
        assertTrue(group.getSubscriberIds().contains(ownerJid));
        // a retry under the same cgid gets the same group
        GroupCreationRequest retry = new GroupCreationRequest(null, "u1", "#hikers", ownerJid,
                Collections.<String>emptyList(), create.getCgid());
        assertEquals(group.getIdentifier(), ((GroupCreationRequest) await(owner.sendPacket(retry))).getGroup().getIdentifier());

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
        GroupAddUserRequest none = (GroupAddUserRequest) await(owner.sendPacket(
                new GroupAddUserRequest(null, group.getIdentifier(), Collections.singletonList(guestJid))));
        assertTrue("already a member", none.getInvitedContacts().isEmpty());
    }

    @Test
    public void onlyAdminsRemoveAndABannedUserCannotRejoin() throws Exception {
        Group group = ((GroupCreationRequest) await(owner.sendPacket(new GroupCreationRequest(null, "u2", "#cats", ownerJid,
                Collections.singletonList(guestJid))))).getGroup();
        assertTrue(group.getMembers().contains(guestJid));

        assertEquals(403, errorOf(guest.sendPacket(KickBanFromGroupRequest.requestKickUser(null, group.getIdentifier(), ownerJid))));
        await(owner.sendPacket(KickBanFromGroupRequest.requestBanUser(null, group.getIdentifier(), guestJid)));
        assertEquals(401, errorOf(guest.sendPacket(new GroupJoinRequest("#cats", group.getIdentifier(), guestJid, "s"))));
        await(owner.sendPacket(KickBanFromGroupRequest.requestUnbanUser(null, group.getIdentifier(), guestJid)));
        GroupJoinRequest join = (GroupJoinRequest) await(guest.sendPacket(
                new GroupJoinRequest("#cats", group.getIdentifier(), guestJid, "s")));
        assertTrue(join.getGroup().getMembers().contains(guestJid));
    }

    @Test
    public void addingUsersToAPersonMakesANewGroup() throws Exception {
        Communicator third = account("third");
        GroupAddUserRequest add = (GroupAddUserRequest) await(owner.sendPacket(
                new GroupAddUserRequest(null, guestJid, Collections.singletonList("third@talk.chat.example"))));
        assertTrue(add.getGroupJid().endsWith("@groups.messenger.example"));
        assertEquals(Collections.singletonList("third@talk.chat.example"), add.getInvitedContacts());
        third.disconnect();
    }
}
