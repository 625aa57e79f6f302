/*
 * Checks that a request the server refuses rejects its promise with a StanzaException carrying the
 * server's numeric code. The codes are 401 for sending before sign-in or logging in with a wrong
 * password, 201 for registering a taken name, and 404 for sending to an unknown account. failure
 * awaits a promise and returns the exception, and a promise that succeeds fails the test.
 */
package lynx.stock.net.communicator;

import static org.junit.Assert.assertEquals;

import com.fenterex.events.Promise;

import kik.core.datatypes.Message;
import kik.core.net.StanzaException;
import kik.core.net.outgoing.LoginRequest;
import kik.core.net.outgoing.OutgoingRequest;
import kik.core.net.outgoing.OutgoingSend;
import kik.core.net.outgoing.RegisterRequest;

import lynx.stock.chat.fragment.Screens;
import lynx.stock.chat.fragment.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Accounts on the messaging replacement talk through the program's ICommunication. */
@RunWith(RobolectricTestRunner.class)
public class CommunicatorTest extends ServerTest {
    private static StanzaException failure(Promise<OutgoingRequest> promise) throws Exception {
        try {
            Screens.await(promise);
        } catch (StanzaException e) {
            return e;
        }
        // Reached only when the await returned normally, meaning the server accepted a request the
        // test expected it to refuse.
        throw new AssertionError("the request succeeded");
    }

    private static Message text(String body) {
        // A random UUID as the first argument makes each message distinct.
        return new Message(java.util.UUID.randomUUID().toString(), null, false, body, System.currentTimeMillis(), 100,
                false, 0);
    }

    @Test
    public void serverErrorsFailThePromiseWithTheirCode() throws Exception {
        // The new connection is not signed in yet, which is why the first send is refused with
        // 401.
        Communicator alice = Screens.connect(server);
        assertEquals(401, failure(alice.sendPacket(new OutgoingSend("bob@talk.chat.example", text("early")))).getErrorCode());
        Screens.await(alice.sendPacket(new RegisterRequest("alice", "pw", "alice@example.com", "alice", "Test", "2000-01-01")));
        Screens.await(alice.sendPacket(new LoginRequest("alice", "pw")));
        Communicator other = Screens.connect(server);
        // A second connection tries to register the name alice already holds.
        assertEquals(201, failure(other.sendPacket(new RegisterRequest("alice", "x", "a2@example.com", "A", "B", "2000-01-01")))
                .getErrorCode());
        assertEquals(401, failure(other.sendPacket(new LoginRequest("alice", "wrong"))).getErrorCode());
        // alice is signed in by now, so this 404 comes from the unknown recipient rather than from
        // authorization.
        assertEquals(404, failure(alice.sendPacket(new OutgoingSend("nobody@talk.chat.example", text("lost")))).getErrorCode());
    }
}
