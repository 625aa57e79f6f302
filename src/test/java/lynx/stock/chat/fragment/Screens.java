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
public final class Screens {
    private Screens() {
    }

    /** A server on loopback that the settings, and so the app's graph, point at. */
    public static MessagingServer server() throws Exception {
        MessagingServer server = MessagingServer.start("127.0.0.1", 0, 0);
        server.publishSettings();
        return server;
    }

    /** Another device's connection to the server, not signed in. */
    public static Communicator connect(MessagingServer server) throws Exception {
        Communicator c = new Communicator();
        c.initialize(null, new kik.core.net.ConnectionConfig(server.getHost(), server.getPort(), server.getHttpPort()), null);
        c.connect(server.getHost(), null, false);
        return c;
    }

    /** An account on the server, made as another device would make it. */
    public static void account(MessagingServer server, String name, String password) throws Exception {
        Communicator c = connect(server);
        await(c.sendPacket(new RegisterRequest(name, password, name + "@example.com", name, "T", "2001-02-03")));
        c.disconnect();
    }

    /** Another device signed in to an account already made. */
    public static Communicator signedIn(MessagingServer server, String name, String password) throws Exception {
        Communicator c = connect(server);
        await(c.sendPacket(new LoginRequest(name, password)));
        return c;
    }

    /** Whether the server lets another device log in with these credentials. */
    public static boolean canLogIn(MessagingServer server, String user, String password) throws Exception {
        try {
            accountOf(server, user, password);
            return true;
        } catch (Exception refused) {
            return false;
        }
    }

    /** The app that opened the last link (the link stand-in's session outlives an app in this JVM). */
    private static Context linkOpener;

    /** Starts the manifest's launcher activity, and the services it starts, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        if (linkOpener != context) {
            // a link an earlier test's app opened is none of this app's
            kik.core.manager.DeepLinkManager.clearSession(() -> { });
        }
        // a tap's view library ignores taps until the main looper runs its "enable again"; a test that
        // ended before that (each test has a new looper) leaves them ignored in the next test
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(main, 0);
        String name = found.get(0).activityInfo.name;
        T activity = (T) started(Robolectric.buildActivity((Class<? extends Activity>) Class.forName(name), main.setClassName(context, name)));
        Intent service;
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (CommunicatorService.class.getName().equals(service.getComponent().getClassName())) {
                connections.add(Robolectric.buildService(CommunicatorService.class, service).create().startCommand(0, 1).get());
            }
        }
        return activity;
    }

    /** The connection services started in this test's app, to end them with it. */
    private static final List<CommunicatorService> connections = new java.util.ArrayList<>();

    /**
     * Ends the test's app as the test ends: closes every screen it started, so that their windows
     * go (a view's work still running, such as a field's delayed check, then reaches no window) and
     * disconnects its connection, then runs what they posted to the main thread while the app is
     * still there. Nothing of this test's app is left to reach the next test's main thread.
     */
    public static void end() {
        if (screens.isEmpty() && connections.isEmpty()) {
            return; // no app was started (a lazy one is not made here)
        }
        Context app = RuntimeEnvironment.getApplication();
        for (org.robolectric.android.controller.ActivityController<? extends Activity> screen : screens) {
            if (screen.get().getApplication() == app) {
                screen.close();
            }
        }
        screens.clear();
        for (CommunicatorService connection : connections) {
            if (connection.getApplication() == app) {
                ((kik.core.interfaces.ICommunication) org.robolectric.util.ReflectionHelpers.getField(connection, "communication")).disconnect();
            }
        }
        connections.clear();
        ShadowLooper.idleMainLooper();
    }

    /** The screens started in this test's app, to leave them all as the home button does. */
    private static final List<org.robolectric.android.controller.ActivityController<? extends Activity>> screens = new java.util.ArrayList<>();

    private static Activity started(org.robolectric.android.controller.ActivityController<? extends Activity> screen) {
        if (!screens.isEmpty() && screens.get(0).get().getApplication() != RuntimeEnvironment.getApplication()) {
            screens.clear();
        }
        screens.add(screen);
        return screen.setup().get();
    }

    /** Leaves the app as the home button does: every screen it started (finished ones too, as Android would) is paused and stopped. */
    public static void leave() {
        for (org.robolectric.android.controller.ActivityController<? extends Activity> screen : screens) {
            if (!screen.get().isDestroyed()) {
                screen.pause().stop();
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** The account as the server describes it to another device that logs in with these credentials. */
    public static kik.core.datatypes.Account accountOf(MessagingServer server, String user, String password) throws Exception {
        Communicator c = connect(server);
        try {
            return ((LoginRequest) await(c.sendPacket(new LoginRequest(user, password)))).getAccount();
        } finally {
            c.disconnect();
        }
    }

    /** Starts the app and logs in through the intro's log-in screen; answers the chat list's activity. */
    public static <T extends Activity> T logIn(String user, String password) throws Exception {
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
    public static <T extends Activity> T open(String link) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        linkOpener = context;
        Intent view = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(link)).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(view, 0);
        String name = found.get(0).activityInfo.name;
        return (T) started(Robolectric.buildActivity((Class<? extends Activity>) Class.forName(name), view.setClassName(context, name)));
    }

    /** The fragment class an intent the app started asks its wrapper to show. */
    public static String fragmentOf(Intent intent) {
        return intent.getStringExtra(lynx.stock.chat.activity.KActivityLauncher.EXTRA_FRAGMENT_CLASS);
    }

    /** From the chat list, finds a person by username as the user would and opens the chat with them. */
    public static KikChatFragment openChat(Activity chats, String username) throws Exception {
        tap(chats.getWindow().getDecorView(), lynx.stock.R.id.find_people_button);
        KikFindByUsernameFragment find = shown(next());
        tap(find.getView(), lynx.stock.R.id.find_friends_empty_text);
        android.app.AlertDialog ask = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        dialogField(ask.getWindow().getDecorView()).setText(username);
        ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        return shown(awaitNext());
    }

    /**
     * From the chat list, taps the row of the chat with jid (under New Chats, for someone outside the
     * roster) as the user would; answers the chat that opens.
     */
    public static KikChatFragment openListed(Activity chats, String jid) throws Exception {
        View list = chats.getWindow().getDecorView();
        android.widget.ListView rows = list.findViewById(lynx.stock.R.id.conversation_list);
        View newChats = list.findViewById(lynx.stock.R.id.new_chats_row);
        if (!waitFor(() -> rowOf(rows, jid) >= 0 || newChats.getVisibility() == View.VISIBLE)) {
            throw new AssertionError("no chat with " + jid + " in the chat list");
        }
        if (rowOf(rows, jid) < 0) {
            newChats.performClick();
            ShadowLooper.idleMainLooper();
            return openListed(awaitNext(), jid);
        }
        rows.performItemClick(null, rowOf(rows, jid), 0);
        ShadowLooper.idleMainLooper();
        return shown(awaitNext());
    }

    private static int rowOf(android.widget.ListView rows, String jid) {
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            Object chat = rows.getAdapter().getItem(i);
            if (chat instanceof kik.core.datatypes.MessageList && jid.equals(((kik.core.datatypes.MessageList) chat).getOwnerId())) {
                return i;
            }
        }
        return -1;
    }

    /** A user's jid on the server stand-in, in the users' domain the app uses. */
    public static String jid(String username) {
        return username + "@" + kik.core.xiphias.JidConverter.USER_DOMAIN;
    }

    /**
     * Draws a screen (an activity's window, or a view) as Start.java does, at 480x800, into
     * target/name.png, for looking at it (draws real pixels under @GraphicsMode(NATIVE)).
     */
    public static void draw(Object screen, String name) throws Exception {
        View root = screen instanceof Activity ? ((Activity) screen).getWindow().getDecorView() : (View) screen;
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(480, 800, android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        try (java.io.FileOutputStream out = new java.io.FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Starts the activity the app asked for last (by name or by a link), as Android would; null when it asked for none. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next() throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        String name = intent.getComponent() != null ? intent.getComponent().getClassName()
                : RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
        return (T) started(Robolectric.buildActivity(type, intent));
    }

    /** Waits for the app to start an activity, then starts it. */
    public static <T extends Activity> T awaitNext() throws Exception {
        if (!waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null)) {
            throw new AssertionError("no screen opened");
        }
        return next();
    }

    /** Goes back from the screen to the one under it, as the back button does: the screen is closed and its window goes. */
    public static void back(Activity screen) {
        screen.onBackPressed();
        for (org.robolectric.android.controller.ActivityController<? extends Activity> started : screens) {
            if (started.get() == screen) {
                started.close();
            }
        }
    }

    /** Turns the phone: Android makes the screen again from its saved state; answers the new one. */
    public static Activity rotate(Activity screen) {
        for (org.robolectric.android.controller.ActivityController<? extends Activity> started : screens) {
            if (started.get() == screen) {
                return started.recreate().get();
            }
        }
        throw new AssertionError("not a screen started here");
    }

    /** The fragment a wrapper activity shows. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T shown(Activity activity) {
        return (T) ((FragmentWrapperActivity) activity).getFragment();
    }

    public static void type(View root, int id, String text) {
        View field = root.findViewById(id);
        if (field instanceof ValidateableInputView) {
            ((ValidateableInputView) field).setText(text);
        } else {
            ((TextView) field).setText(text);
        }
        ShadowLooper.idleMainLooper();
    }

    /** The words the dialog on top shows. */
    public static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        StringBuilder text = new StringBuilder();
        if (dialog != null && dialog.isShowing()) {
            collectText(dialog.getWindow().getDecorView(), text);
        }
        return text.toString();
    }

    /** The first text field of the dialog on top. */
    public static TextView dialogField(View view) {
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

    public static void collectText(View view, StringBuilder text) {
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

    public static void tap(View root, int id) {
        root.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    public static String text(View root, int id) {
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    /** Runs the main looper until condition holds, for up to five seconds. */
    public static boolean waitFor(Callable<Boolean> condition) throws Exception {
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

    public static <T> T await(Promise<T> promise) throws Exception {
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
