package lynx.stock.chat.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import kik.core.AccountInfo;

import lynx.server.MessagingServer;
import lynx.stock.R;
import lynx.stock.chat.activity.IntroActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 3: from the intro, Log in with a username and password: a wrong password is refused on the
 * screen, the right one keeps the account and opens the chat list.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
    private static MessagingServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Screens.server();
        Screens.account(server, "carol", "secret1");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void logsInFromTheIntroAndOpensTheChatList() throws Exception {
        IntroActivity intro = Screens.launch();
        Screens.tap(intro.getWindow().getDecorView(), R.id.welcome_log_in_button);
        Activity loginScreen = Screens.next();
        KikLoginFragment login = Screens.shown(loginScreen);
        View view = login.getView();

        Screens.type(view, R.id.login_username, " carol ");
        Screens.type(view, R.id.login_password, "wrong");
        Screens.tap(view, R.id.login_button);
        String refused = login.getString(R.string.login_error_credentials);
        assertTrue(Screens.waitFor(() -> refused.equals(Screens.text(view, R.id.login_error))));
        assertFalse(AccountInfo.isRegistered(intro.storage));

        Screens.type(view, R.id.login_password, "secret1");
        Screens.tap(view, R.id.login_button);
        Activity chats = Screens.awaitNext();
        assertTrue(Screens.shown(chats) instanceof KikConversationsFragment);
        assertTrue(AccountInfo.isRegistered(intro.storage));
        assertEquals("carol", AccountInfo.from(intro.storage).getUsername());
        assertTrue(loginScreen.isFinishing());
    }
}
