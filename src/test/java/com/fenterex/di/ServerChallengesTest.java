package com.fenterex.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.Button;
import android.widget.TextView;

import com.fenterex.events.Promise;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import com.fenterex.core.domain.groups.GroupLookup;

import kik.core.AccountInfo;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.LocalStorage;
import kik.core.net.ConnectionConfig;
import kik.core.net.outgoing.GroupCreationRequest;
import kik.core.net.outgoing.LoginRequest;
import kik.core.net.outgoing.RegisterRequest;
import kik.core.xiphias.JidConverter;

import lynx.server.MessagingServer;
import lynx.stock.R;
import lynx.stock.challenge.TemporaryBanManager;
import lynx.stock.chat.KikApplication;
import lynx.stock.chat.vm.ListDataSource;
import lynx.stock.chat.vm.profile.GroupPreviewViewModel;
import lynx.stock.chat.vm.profile.profileactionvm.JoinPublicGroupVm;
import lynx.stock.net.communicator.Communicator;
import lynx.stock.net.communicator.CommunicatorService;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Jobs 5 and 6: with the app started from its launcher and signed in, the server's pushes reach
 * what the application started: a temporary ban shows its countdown and is acknowledged once it
 * ends, an on-demand captcha asks the user, and a SafetyNet check is attested and verified; a
 * refusal that carries the server's own dialog shows that dialog, and its button closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerChallengesTest {
    private static MessagingServer server;
    private String jid;

    /** What the tests ask of the application's graph. */
    interface Graph {
        ICommunication communication();

        TemporaryBanManager temporaryBanManager();

        LocalStorage storage();

        GroupLookup groupLookup();
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = MessagingServer.start("127.0.0.1", 0, 0);
        server.publishSettings();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static Graph graph() {
        return CoreGraph.over(((KikApplication) RuntimeEnvironment.getApplication()).getCoreComponent(), Graph.class);
    }

    /** The launcher, with the connection service it starts; then the account signs in on the app's connection. */
    private FragmentActivity launchSignedIn(String name) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        String launcher = context.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name;
        @SuppressWarnings("unchecked")
        FragmentActivity activity = Robolectric.buildActivity((Class<? extends FragmentActivity>) Class.forName(launcher),
                main.setClassName(context, launcher)).setup().get();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(CommunicatorService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(CommunicatorService.class, service).create().startCommand(0, 1);
        ICommunication communication = graph().communication();
        await(communication.sendPacket(new RegisterRequest(name, "pw-" + name, name + "@example.com", name, "T", "2000-01-01")));
        LoginRequest login = new LoginRequest(name, "pw-" + name);
        await(communication.sendPacket(login));
        jid = login.getJid();
        return activity;
    }

    /** The server replacement offers no public push for these challenges: its own remote-call push. */
    private void push(String method, String payload) throws Exception {
        Method pushCall = MessagingServer.class.getDeclaredMethod("pushCall", String.class, String.class, String.class, String.class);
        pushCall.setAccessible(true);
        pushCall.invoke(server, jid, "mobileremote.antispam.challenge.v1.MobileChallenge", method, payload);
    }

    @Test
    public void temporaryBanCountsDownThenIsAcknowledgedAndCaptchaIsAsked() throws Exception {
        FragmentActivity activity = launchSignedIn("banned");
        long end = System.currentTimeMillis() + 60000;
        push("TemporaryBan", "{\"title\":\"Slow down\",\"body\":\"Too many messages\",\"timer\":\"Ends in\","
                + "\"end\":" + end + ",\"ban_button\":\"Close\",\"expire_button\":\"Got it\"}");
        assertTrue(waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("challenge.temp.ban.dialog") != null));
        android.support.v4.app.DialogFragment dialog = (android.support.v4.app.DialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("challenge.temp.ban.dialog");
        ShadowLooper.idleMainLooper();
        assertEquals("Slow down", text(dialog, R.id.temp_ban_title_light_dialog));
        Button button = (Button) dialog.getView().findViewById(R.id.temp_ban_button_positive);
        assertEquals("Close", button.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("Got it", button.getText().toString());
        assertEquals("00", text(dialog, R.id.temp_ban_countdown_s_num));
        button.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(graph().temporaryBanManager().getDismissed().isSucceeded());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("challenge.temp.ban.dialog"));

        push("OnDemandCaptcha", "{\"url\":\"http://127.0.0.1:" + server.getHttpPort() + "/captcha\"}");
        assertTrue(waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("challenge.precaptchadialog") != null));
    }

    @Test
    public void safetyNetCheckIsAttestedAndVerifiedByTheServer() throws Exception {
        launchSignedIn("checked");
        server.requestAttestation("checked");
        Field rpc = MessagingServer.class.getDeclaredField("rpc");
        rpc.setAccessible(true);
        Object side = rpc.get(server);
        Field issued = side.getClass().getDeclaredField("nonces");
        issued.setAccessible(true);
        @SuppressWarnings("unchecked")
        Map<String, Set<String>> nonces = (Map<String, Set<String>>) issued.get(side);
        // A nonce was issued to the account, and the attestation that carries it used it up.
        assertTrue(waitFor(() -> {
            synchronized (side) {
                return !nonces.isEmpty() && nonces.values().iterator().next().isEmpty();
            }
        }));
    }

    @Test
    public void aJoinRefusedWithTheServersDialogShowsItsWordsAndItsButtonClosesIt() throws Exception {
        FragmentActivity activity = launchSignedIn("joiner");
        new AccountInfo(jid, "joiner").save(graph().storage());
        Communicator owner = new Communicator();
        owner.initialize(null, ConnectionConfig.fromSettings(), null);
        owner.connect(server.getHost(), null, false);
        await(owner.sendPacket(new RegisterRequest("founder", "pw", "founder@example.com", "F", "T", "2000-01-01")));
        await(owner.sendPacket(new LoginRequest("founder", "pw")));
        await(owner.sendPacket(new GroupCreationRequest(null, "#paused", "#paused", "founder@" + JidConverter.USER_DOMAIN,
                Collections.<String>emptyList())));
        GroupPreviewViewModel preview = new GroupPreviewViewModel(graph().groupLookup().fetchGroup("#paused").toBlocking().value());
        preview.attach(((KikApplication) RuntimeEnvironment.getApplication()).getCoreComponent(), new ListDataSource(activity));
        assertTrue(waitFor(() -> joinRow(preview) != null));

        server.refuseNext("group.join", 403, "joining paused", "Joining paused", "This group takes no one today", "Okay", "DISMISS");
        joinRow(preview).unblock();
        // the join's progress spinner shows first; the server's dialog comes over it
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog) && ShadowDialog.getLatestDialog().isShowing()));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Joining paused", shadowOf(dialog).getTitle().toString());
        assertEquals("This group takes no one today", shadowOf(dialog).getMessage().toString());
        Button button = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Okay", button.getText().toString());
        button.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        owner.disconnect();
    }

    /** The preview's "join" row, once its list has one. */
    private static JoinPublicGroupVm joinRow(GroupPreviewViewModel preview) {
        for (int i = 0; i < preview.getMembersList().getCount(); i++) {
            if (preview.getMembersList().getItem(i) instanceof JoinPublicGroupVm) {
                return (JoinPublicGroupVm) preview.getMembersList().getItem(i);
            }
        }
        return null;
    }

    private static String text(android.support.v4.app.Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    private static boolean waitFor(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            if (Boolean.TRUE.equals(condition.call())) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    private static <T> T await(Promise<T> promise) throws Exception {
        long deadline = System.currentTimeMillis() + 5000;
        while (!promise.isDone() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        if (promise.isFailed()) {
            throw new AssertionError("request failed", promise.getError());
        }
        assertNotNull(promise.getResult());
        return promise.getResult();
    }
}
