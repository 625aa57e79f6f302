package lynx.stock.chat.fragment;

import lynx.server.MessagingServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;

/**
 * A test class whose tests run the app on one messaging server stand-in, started (and the settings
 * pointed at it) before the class's first app is made; a subclass adds its accounts in a
 * @BeforeClass of its own, which runs after this one.
 */
public abstract class ServerTest {
    protected static MessagingServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Screens.server();
    }

    /** Each test's app ends with the test, so nothing of it reaches the next test. */
    @After
    public void endApp() {
        Screens.end();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }
}
