package com.fenterex.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;

import com.fenterex.cards.browser.CaptchaWindowFragment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
 * The server's dialogs at sign-up and at log-in. A refusal that carries the server's own
 * dialog shows its words: a custom one closes with its button, an update-required one's Quit
 * closes the app's screens. Signed in, a temporary ban counts down and is acknowledged once it
 * ends, and an on-demand captcha asks the user and opens the captcha page, which a wrong answer
 * keeps open and a right one closes. Then the server asks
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

        // the acknowledged ban is not shown again when the app comes back to the foreground
        Screens.leave();
        FragmentActivity back = Screens.launch();
        shadowOf(Looper.getMainLooper()).idle();
        back.getSupportFragmentManager().executePendingTransactions();
        assertNull(back.getSupportFragmentManager().findFragmentByTag("challenge.temp.ban.dialog"));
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
        Activity window = Screens.next();
        CaptchaWindowFragment captcha = Screens.shown(window);
        WebView web = (WebView) captcha.getView();
        assertEquals(page, shadowOf(web).getLastLoadedUrl());

        // the web view loads nothing here: the test posts the answers as the page would and hands
        // on the link the page's reply opens, as the web view would
        answer(web, page, 1);
        assertFalse("a wrong answer keeps the captcha open", window.isFinishing());
        answer(web, page, 0);
        assertTrue("the solved captcha closes", window.isFinishing());
        assertTrue(Screens.waitFor(() -> chats.getSupportFragmentManager().findFragmentByTag("challenge.precaptchadialog") == null));
    }

    /** Solves the sum the captcha page shows, off by off; the result link the reply opens goes to the web view's client. */
    private static void answer(WebView web, String page, int off) throws Exception {
        String form;
        try (InputStream in = new URL(page).openStream()) {
            form = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher sum = Pattern.compile("(\\d+) \\+ (\\d+) = \\?.*name=\"id\" value=\"(\\w+)\"").matcher(form);
        assertTrue(form, sum.find());
        HttpURLConnection post = (HttpURLConnection) new URL(page).openConnection();
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            out.write(("id=" + sum.group(3) + "&answer=" + (Integer.parseInt(sum.group(1)) + Integer.parseInt(sum.group(2)) + off)).getBytes(StandardCharsets.UTF_8));
        }
        String reply;
        try (InputStream in = post.getResponseCode() < 400 ? post.getInputStream() : post.getErrorStream()) {
            reply = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher link = Pattern.compile("lynx-result:[^'\"]*").matcher(reply);
        if (link.find()) {
            shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link.group());
        }
        Screens.waitFor(() -> true);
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
