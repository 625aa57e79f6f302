package lynx.stock.chat.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenterex.events.Promise;

import java.util.List;
import java.util.concurrent.Callable;

import kik.core.net.outgoing.LoginRequest;
import kik.core.net.outgoing.RegisterRequest;

import lynx.server.MessagingServer;
import lynx.stock.chat.activity.FragmentWrapperActivity;
import lynx.stock.chat.view.ValidateableInputView;
import lynx.stock.net.communicator.Communicator;
import lynx.stock.net.communicator.CommunicatorService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * What the screen job tests share: the app started from its launcher on the messaging server's
 * stand-in, the screens it opens followed as Android would start them, and typing and tapping.
 */
final class Screens {
    private Screens() {
    }

    /** A server on loopback that the settings, and so the app's graph, point at. */
    static MessagingServer server() throws Exception {
        MessagingServer server = MessagingServer.start("127.0.0.1", 0, 0);
        server.publishSettings();
        return server;
    }

    /** An account on the server, made as another device would make it. */
    static void account(MessagingServer server, String name, String password) throws Exception {
        Communicator c = new Communicator();
        c.initialize(null, new kik.core.net.ConnectionConfig(server.getHost(), server.getPort(), server.getHttpPort()), null);
        c.connect(server.getHost(), null, false);
        await(c.sendPacket(new RegisterRequest(name, password, name + "@example.com", name, "T", "2001-02-03")));
        c.disconnect();
    }

    /** Another device signed in to an account already made. */
    static Communicator signedIn(MessagingServer server, String name, String password) throws Exception {
        Communicator c = new Communicator();
        c.initialize(null, new kik.core.net.ConnectionConfig(server.getHost(), server.getPort(), server.getHttpPort()), null);
        c.connect(server.getHost(), null, false);
        await(c.sendPacket(new LoginRequest(name, password)));
        return c;
    }

    /** Whether the server lets another device log in with these credentials. */
    static boolean canLogIn(MessagingServer server, String user, String password) throws Exception {
        Communicator c = new Communicator();
        c.initialize(null, new kik.core.net.ConnectionConfig(server.getHost(), server.getPort(), server.getHttpPort()), null);
        c.connect(server.getHost(), null, false);
        try {
            await(c.sendPacket(new LoginRequest(user, password)));
            return true;
        } catch (Exception refused) {
            return false;
        } finally {
            c.disconnect();
        }
    }

    /** The app that opened the last link (the link stand-in's session outlives an app in this JVM). */
    private static Context linkOpener;

    /** Starts the manifest's launcher activity, and the services it starts, as Android would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        if (linkOpener != context) {
            // a link an earlier test's app opened is none of this app's
            kik.core.manager.DeepLinkManager.clearSession(() -> { });
        }
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(main, 0);
        String name = found.get(0).activityInfo.name;
        T activity = (T) Robolectric.buildActivity((Class<? extends Activity>) Class.forName(name), main.setClassName(context, name)).setup().get();
        Intent service;
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (CommunicatorService.class.getName().equals(service.getComponent().getClassName())) {
                Robolectric.buildService(CommunicatorService.class, service).create().startCommand(0, 1);
            }
        }
        return activity;
    }

    /** The account as the server describes it to another device that logs in with these credentials. */
    static kik.core.datatypes.Account accountOf(MessagingServer server, String user, String password) throws Exception {
        Communicator c = new Communicator();
        c.initialize(null, new kik.core.net.ConnectionConfig(server.getHost(), server.getPort(), server.getHttpPort()), null);
        c.connect(server.getHost(), null, false);
        try {
            return ((LoginRequest) await(c.sendPacket(new LoginRequest(user, password)))).getAccount();
        } finally {
            c.disconnect();
        }
    }

    /** Starts the app and logs in through the intro's log-in screen; answers the chat list's activity. */
    static <T extends Activity> T logIn(String user, String password) throws Exception {
        Activity intro = launch();
        tap(intro.getWindow().getDecorView(), lynx.stock.R.id.welcome_log_in_button);
        View login = ((Fragment) shown(next())).getView();
        type(login, lynx.stock.R.id.login_username, user);
        type(login, lynx.stock.R.id.login_password, password);
        tap(login, lynx.stock.R.id.login_button);
        return awaitNext();
    }

    /** Opens a link as the system would: the manifest's activity for it, started with the link. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(String link) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        linkOpener = context;
        Intent view = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(link)).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(view, 0);
        String name = found.get(0).activityInfo.name;
        return (T) Robolectric.buildActivity((Class<? extends Activity>) Class.forName(name), view.setClassName(context, name)).setup().get();
    }

    /** The fragment class an intent the app started asks its wrapper to show. */
    static String fragmentOf(Intent intent) {
        return intent.getStringExtra(lynx.stock.chat.activity.KActivityLauncher.EXTRA_FRAGMENT_CLASS);
    }

    /** From the chat list, finds a person by username as the user would and opens the chat with them. */
    static KikChatFragment openChat(Activity chats, String username) throws Exception {
        tap(chats.getWindow().getDecorView(), lynx.stock.R.id.find_people_button);
        KikFindByUsernameFragment find = shown(next());
        tap(find.getView(), lynx.stock.R.id.find_friends_empty_text);
        android.app.AlertDialog ask = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        dialogField(ask.getWindow().getDecorView()).setText(username);
        ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        return shown(awaitNext());
    }

    /** Starts the activity the app asked for last (by name or by a link), as Android would; null when it asked for none. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next() throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        String name = intent.getComponent() != null ? intent.getComponent().getClassName()
                : RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
        return (T) Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for the app to start an activity, then starts it. */
    static <T extends Activity> T awaitNext() throws Exception {
        Intent[] seen = new Intent[1];
        waitFor(() -> (seen[0] = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()) != null);
        return next();
    }

    /** The fragment a wrapper activity shows. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T shown(Activity activity) {
        return (T) ((FragmentWrapperActivity) activity).getFragment();
    }

    static void type(View root, int id, String text) {
        View field = root.findViewById(id);
        if (field instanceof ValidateableInputView) {
            ((ValidateableInputView) field).setText(text);
        } else {
            ((TextView) field).setText(text);
        }
        ShadowLooper.idleMainLooper();
    }

    /** The words the dialog on top shows. */
    static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        StringBuilder text = new StringBuilder();
        if (dialog != null && dialog.isShowing()) {
            collectText(dialog.getWindow().getDecorView(), text);
        }
        return text.toString();
    }

    /** The first text field of the dialog on top. */
    static TextView dialogField(View view) {
        if (view instanceof android.widget.EditText) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = dialogField(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void collectText(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    static void tap(View root, int id) {
        root.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    static String text(View root, int id) {
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    /** Runs the main looper until condition holds, for up to five seconds. */
    static boolean waitFor(Callable<Boolean> condition) throws Exception {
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

    static <T> T await(Promise<T> promise) throws Exception {
        long deadline = System.currentTimeMillis() + 5000;
        synchronized (promise) {
            while (!promise.isDone() && System.currentTimeMillis() < deadline) {
                promise.wait(100);
            }
        }
        if (promise.isFailed()) {
            throw (Exception) promise.getError();
        }
        return promise.getResult();
    }
}
