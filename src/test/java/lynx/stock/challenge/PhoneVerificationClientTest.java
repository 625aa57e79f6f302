package lynx.stock.challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenterex.events.Promise;

import kik.core.net.ConnectionConfig;

import lynx.server.MessagingServer;
import lynx.stock.net.communicator.Communicator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 4's rules in the client, on the messaging replacement: no second code within the wait, and a
 * number the server refuses (the screens' path is PhoneVerificationJobTest).
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneVerificationClientTest {
    private MessagingServer server;
    private PhoneVerificationClient client;

    @Before
    public void connect() throws Exception {
        server = MessagingServer.start("localhost", 0, 0);
        ConnectionConfig config = new ConnectionConfig(server.getHost(), server.getPort(), server.getHttpPort());
        Communicator communicator = new Communicator();
        communicator.initialize(null, config, null);
        communicator.connect(config.getHost(), null, false);
        client = new PhoneVerificationClient(communicator, "client-token");
    }

    @After
    public void stop() {
        server.stop();
    }

    private static PhoneNumberModel canadianNumber(String digits) {
        PhoneNumberModel number = new PhoneNumberModel(digits);
        number.setCountryCode(new CountryCode("CA", "Canada", "1"));
        return number;
    }

    private static <T> Promise<T> settle(Promise<T> promise) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        synchronized (promise) {
            while (!promise.isDone() && System.currentTimeMillis() < deadline) {
                promise.wait(100);
            }
        }
        assertTrue("settled in time", promise.isDone());
        return promise;
    }

    @Test
    public void resendIsThrottledUntilTheDelayIsReset() throws Exception {
        assertEquals(0, client.getResendDelay());
        assertTrue(settle(client.requestCode(canadianNumber("5195550103"))).isSucceeded());
        assertTrue(client.getResendDelay() > 0);

        Promise<String> tooSoon = settle(client.requestCode(canadianNumber("5195550103")));
        assertEquals(2, ((PhoneVerificationNetworkProvider.VerificationInitiationFailure) tooSoon.getError()).reason);

        client.resetResendDelay();
        assertTrue(settle(client.retry()).isSucceeded());
    }

    @Test
    public void numberTheServerRefusesFailsWith400AndStartsNoDelay() throws Exception {
        Promise<String> refused = settle(client.requestCode(canadianNumber("12")));
        assertEquals(400, ((PhoneVerificationNetworkProvider.VerificationInitiationFailure) refused.getError()).reason);
        assertEquals(0, client.getResendDelay());
    }
}
