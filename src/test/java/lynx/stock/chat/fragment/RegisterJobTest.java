package lynx.stock.chat.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Job 2: from the intro, Sign up with names, username, birthday, password and email: a taken
 * username is refused on the screen; a free one makes the account, logs in with it and opens the
 * chat list, and the account logs in again with the same password.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobTest {
    private static MessagingServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Screens.server();
        Screens.account(server, "taken", "secret1");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Opens Sign up from the intro and fills in the form with the username. */
    private static KikRegistrationFragment fill(String username) throws Exception {
        IntroActivity intro = Screens.launch();
        Screens.tap(intro.getWindow().getDecorView(), R.id.welcome_sign_up_button);
        KikRegistrationFragment form = Screens.shown(Screens.next());
        View view = form.getView();
        Screens.type(view, R.id.register_first_name, "Dana");
        Screens.type(view, R.id.register_last_name, "Lee");
        Screens.type(view, R.id.register_username, username);
        View birthday = view.findViewById(R.id.register_birthday);
        birthday.getOnFocusChangeListener().onFocusChange(birthday, true);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2001, 1, 3);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Screens.type(view, R.id.register_password, "secret2");
        Screens.type(view, R.id.register_email, "dana@example.com");
        return form;
    }

    @Test
    public void signsUpFromTheIntroThenLogsIn() throws Exception {
        KikRegistrationFragment form = fill("taken");
        View view = form.getView();
        Screens.tap(view, R.id.register_button);
        String taken = form.getString(R.string.registration_error_username_taken);
        assertTrue(Screens.waitFor(() -> Screens.dialogText().contains(taken)));
        assertFalse(AccountInfo.isRegistered(form._storage));

        Screens.type(view, R.id.register_username, "dana");
        Screens.tap(view, R.id.register_button);
        Activity chats = Screens.awaitNext();
        assertTrue(Screens.shown(chats) instanceof KikConversationsFragment);
        assertTrue(AccountInfo.isRegistered(form._storage));
        assertTrue(Screens.canLogIn(server, "dana", "secret2"));
        assertFalse(Screens.canLogIn(server, "dana", "secret1"));
    }

    /**
     * Job 5 at sign-up: a refusal that carries the server's own dialog (update required) shows its
     * words, and its Quit button closes the app's screens.
     */
    @Test
    public void aRefusalWithTheServersDialogShowsItAndQuits() throws Exception {
        server.refuseNext("register", 426, "update required", "Update required", "This version is too old", "Quit", "FORCEQUIT");
        KikRegistrationFragment form = fill("eve");
        Screens.tap(form.getView(), R.id.register_button);
        assertTrue(Screens.waitFor(() -> Screens.dialogText().contains("This version is too old")));
        assertFalse(AccountInfo.isRegistered(form._storage));

        android.app.Dialog shown = ShadowDialog.getLatestDialog();
        android.widget.Button quit = shown instanceof android.support.v7.app.AlertDialog
                ? ((android.support.v7.app.AlertDialog) shown).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) shown).getButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue("Quit".contentEquals(quit.getText()));
        quit.performClick();
        assertTrue(Screens.waitFor(form.getActivity()::isFinishing));
    }
}
