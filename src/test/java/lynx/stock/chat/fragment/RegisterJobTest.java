/*
 * Runs two tests in name order (NAME_ASCENDING) against the server shared by the class. signUp1
 * makes dana with password secret2, and signUp3 logs in with them, so renaming either method or
 * running signUp3 alone breaks it. signUp1 makes one mistake at a time and checks each dialog,
 * then hands over to signUpWithPhoto, which checks the photo view, submits, and polls the server's
 * profile picture over HTTP.
 */
package lynx.stock.chat.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

import lynx.stock.R;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;

/**
 * A new user signs up from the intro with a photo that shows on the form and reaches the
 * server (an empty name, a taken username and a short password are refused first), and logs in
 * again later through the log-in screen, a wrong password refused.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class RegisterJobTest extends ServerTest {
    @BeforeClass
    public static void prepareServer() throws Exception {
        // Made once so that the first sign-up meets the username-taken error.
        Screens.account(server, "taken", "secret1");
    }

    /** The account's own picture the server keeps, null before one. */
    private static byte[] picture(String username) throws Exception {
        // The address is built from the server's host, HTTP port and the user's jid.
        HttpURLConnection get = (HttpURLConnection) new URL("http://" + server.getHost() + ":" + server.getHttpPort() + "/profile-pic/" + Screens.jid(username)).openConnection();
        // Any status other than 200 counts as no picture yet.
        if (get.getResponseCode() != 200) {
            return null;
        }
        try (InputStream in = get.getInputStream()) {
            // readAllBytes needs Java 9 or later.
            return in.readAllBytes();
        }
    }

    /** Picks a photo on the form and signs up with it: the photo shows, then reaches the server. */
    private static void signUpWithPhoto(View form, int side, String username) throws Exception {
        View photo = form.findViewById(R.id.imageview_profile_photo);
        assertEquals("no photo yet", View.GONE, photo.getVisibility());
        SignUp.pickPhoto(form, side);
        assertEquals(View.VISIBLE, photo.getVisibility());
        // The earlier picture is kept so the wait below passes only on a new one: any picture when
        // there was none before, otherwise bytes that differ.
        byte[] before = picture(username);
        SignUp.submit(form);
        assertTrue(Screens.shown(Screens.awaitNext()) instanceof KikConversationsFragment);
        // picture is fetched again on each round of waitFor.
        assertTrue(Screens.waitFor(() -> picture(username) != null && (before == null || !Arrays.equals(before, picture(username)))));
    }

    @Test
    public void signUp1_refusesThenMakesTheAccount() throws Exception {
        // Name empty, username taken, password short: the name error shows first, the password
        // error after the name is fixed, and the taken username only after submitting, hence the
        // waitFor.
        View form = SignUp.fill("", "taken", "short");
        Screens.tap(form, R.id.register_button);
        assertTrue(Screens.dialogText().contains(form.getContext().getString(R.string.must_enter_first_and_last_name)));
        Screens.type(form, R.id.register_first_name, "Dana");
        Screens.tap(form, R.id.register_button);
        assertTrue(Screens.dialogText().contains(form.getContext().getString(R.string.registration_error_password)));
        Screens.type(form, R.id.register_password, "secret2");
        SignUp.submit(form);
        String taken = form.getContext().getString(R.string.registration_error_username_taken);
        assertTrue(Screens.waitFor(() -> Screens.dialogText().contains(taken)));

        Screens.type(form, R.id.register_username, "dana");
        Screens.type(form, R.id.register_email, "dana@example.com");
        // Only the username changes from the refused attempt; the email is filled here for the
        // first time.
        signUpWithPhoto(form, 64, "dana");
    }

    @Test
    public void signUp3_logsInAgain() throws Exception {
        // A fresh launch of the app, showing the intro screen again.
        Activity intro = Screens.launch();
        Screens.tap(intro.getWindow().getDecorView(), R.id.welcome_log_in_button);
        View login = ((KikLoginFragment) Screens.shown(Screens.next())).getView();
        // The spaces stay in the field for both attempts, and the second succeeds, so they do not
        // stop the login.
        Screens.type(login, R.id.login_username, " dana ");
        // secret3 is wrong; the account was made with secret2.
        Screens.type(login, R.id.login_password, "secret3");
        Screens.tap(login, R.id.login_button);
        String refused = login.getContext().getString(R.string.login_error_credentials);
        // This refusal shows in the login_error text on the form, not in a dialog.
        assertTrue(Screens.waitFor(() -> refused.equals(Screens.text(login, R.id.login_error))));

        Screens.type(login, R.id.login_password, "secret2");
        Screens.tap(login, R.id.login_button);
        assertTrue(Screens.shown(Screens.awaitNext()) instanceof KikConversationsFragment);
    }
}
