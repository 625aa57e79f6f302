package com.fenterex.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.fenterex.cards.browser.CaptchaWindowFragment;

import java.time.Duration;

import lynx.stock.R;
import lynx.stock.chat.fragment.Screens;
import lynx.stock.chat.fragment.ServerTest;
import lynx.stock.chat.fragment.SignUp;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 5: the server's dialogs at sign-up and at log-in. A refusal that carries the server's own
 * dialog shows its words: a custom one closes with its button, an update-required one's Quit
 * closes the app's screens. Signed in, a temporary ban counts down and is acknowledged once it
 * ends, and an on-demand captcha asks the user and opens the captcha page. Job 6: the server asks
 * the signed-in app for an attestation and judges it.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerChallengesTest extends ServerTest {
    @BeforeClass
    public static void prepareServer() throws Exception {
        Screens.account(server, "kim", "secret1");
    }

    private interface Step {
        void run() throws Exception;
    }

    /** The server refuses the next op with its own dialog; the tap sends it, the dialog shows its words and its button is tapped. */
    private static void refusal(String op, String message, String action, Step tap) throws Exception {
        server.refuseNext(op, 403, "refused", "Server says", message, "Okay", action);
        tap.run();
        assertTrue(Screens.waitFor(() -> Screens.dialogText().contains(message)));
        Dialog shown = ShadowDialog.getLatestDialog();
        ((AlertDialog) shown).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("the dialog closes", Screens.waitFor(() -> !shown.isShowing()));
    }

    private static DialogFragment shownDialog(FragmentActivity screen, String tag) throws Exception {
        assertTrue(Screens.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag(tag) != null));
        return (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void dialogsAtSignUpThenABan() throws Exception {
        View form = SignUp.fill("Lee", "lee", "secret1");
        refusal("register", "This version is too old", "FORCEQUIT", () -> SignUp.submit(form));
        assertTrue(((Activity) form.getContext()).isFinishing());
        View again = SignUp.fill("Lee", "lee", "secret1");
        refusal("register", "Try a little later", "DISMISS", () -> SignUp.submit(again));

        SignUp.submit(again);
        FragmentActivity chats = Screens.awaitNext();
        server.challenge("lee", "TemporaryBan", "{\"title\":\"Slow down\",\"body\":\"Too many messages\",\"timer\":\"Ends in\","
                + "\"end\":" + (System.currentTimeMillis() + 44000) + ",\"ban_button\":\"Close\",\"expire_button\":\"Got it\"}");
        View ban = shownDialog(chats, "challenge.temp.ban.dialog").getView();
        StringBuilder countdown = new StringBuilder();
        Screens.collectText(ban.findViewById(R.id.temp_ban_countdown_button), countdown);
        assertTrue(countdown.toString(), countdown.toString().replace("\n", "").matches("00h00m4[0-4]s"));
        assertEquals("Close", Screens.text(ban, R.id.temp_ban_button_positive));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(45));
        assertEquals("Got it", Screens.text(ban, R.id.temp_ban_button_positive));
        Screens.tap(ban, R.id.temp_ban_button_positive);
        assertNull(chats.getSupportFragmentManager().findFragmentByTag("challenge.temp.ban.dialog"));
    }

    @Test
    public void dialogsAtLogInThenACaptcha() throws Exception {
        Activity intro = Screens.launch();
        Screens.tap(intro.getWindow().getDecorView(), R.id.welcome_log_in_button);
        Activity loginScreen = Screens.next();
        View login = ((android.support.v4.app.Fragment) Screens.shown(loginScreen)).getView();
        Screens.type(login, R.id.login_username, "kim");
        Screens.type(login, R.id.login_password, "secret1");
        refusal("login", "Try a little later", "DISMISS", () -> Screens.tap(login, R.id.login_button));
        refusal("login", "This version is too old", "FORCEQUIT", () -> Screens.tap(login, R.id.login_button));
        assertTrue(loginScreen.isFinishing());

        FragmentActivity chats = Screens.logIn("kim", "secret1");
        String page = "http://" + server.getHost() + ":" + server.getHttpPort() + "/captcha";
        server.challenge("kim", "OnDemandCaptcha", "{\"url\":\"" + page + "\"}");
        Screens.tap(shownDialog(chats, "challenge.precaptchadialog").getView(), R.id.descriptive_button);
        Intent captcha = shadowOf(chats).getNextStartedActivity();
        assertEquals(CaptchaWindowFragment.class.getName(), Screens.fragmentOf(captcha));
        assertTrue(captcha.getExtras().toString().contains(page));
    }

    @Test
    public void theServerAsksForAnAttestationAndJudgesIt() throws Exception {
        Screens.logIn("kim", "secret1");
        server.requestAttestation("kim");
        assertTrue(Screens.waitFor(() -> server.attestationVerdict("kim") != null));
        // the stand-in's attestation vouches for no device (both integrity flags false)
        assertEquals("MALFORMED_REQUEST", server.attestationVerdict("kim"));
    }
}
