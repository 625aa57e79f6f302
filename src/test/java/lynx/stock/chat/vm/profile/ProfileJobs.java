package lynx.stock.chat.vm.profile;

import com.fenterex.components.CoreComponent;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.RosterStore;
import kik.core.net.ConnectionConfig;
import kik.core.net.outgoing.GroupAddUserRequest;

import lynx.server.MessagingServer;
import lynx.stock.chat.CoreComponentProvider;
import lynx.stock.chat.fragment.Screens;
import lynx.stock.net.communicator.Communicator;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import rx.Observable;
import rx.Subscription;

/**
 * What the profile and group job tests share: the application's own graph over the messaging
 * server's stand-in, the app signed in through its log-in screen, other accounts on that server,
 * and the taps of the profile and group screens.
 */
public final class ProfileJobs {
    public final MessagingServer server;
    public final CoreComponent core;
    @Inject ConnectionConfig config;
    @Inject public RosterStore roster;
    @Inject public LocalStorage storage;
    private final List<Communicator> others = new ArrayList<>();

    /**
     * Starts the server, makes the account name on it as another device would, and signs the app in
     * through its log-in screen from the launcher.
     */
    public ProfileJobs(String name) throws Throwable {
        // the graph reads the server's address from the settings when the application is made:
        // a job test makes it on first use (@LazyApplication(LazyLoad.ON)), that is after this
        server = Screens.server();
        core = ((CoreComponentProvider) RuntimeEnvironment.getApplication()).getCoreComponent();
        inject(this);
        if (config.getPort() != server.getPort() || config.getHttpPort() != server.getHttpPort()) {
            throw new IllegalStateException("the application was made before the server: mark the test @LazyApplication(LazyLoad.ON)");
        }
        Screens.account(server, name, "pw");
        Screens.logIn(name, "pw");
    }

    /** A user's jid on the server stand-in, in the users' domain the app's converter uses. */
    public static String jid(String name) {
        return Screens.jid(name);
    }

    /**
     * Whether the server counts the user named among the group's members: adding them again adds
     * no one. (A user who is not a member is added, so this is a test's last look.)
     */
    public static boolean isMember(Communicator admin, String groupJid, String name) throws Exception {
        GroupAddUserRequest again = (GroupAddUserRequest) Screens.await(admin.sendPacket(
                new GroupAddUserRequest(null, groupJid, Collections.singletonList(jid(name)))));
        return again.getInvitedContacts().isEmpty();
    }

    /** Another user, signed in on a connection of its own. */
    public Communicator account(String name) throws Exception {
        Screens.account(server, name, "pw");
        Communicator c = Screens.signedIn(server, name, "pw");
        others.add(c);
        return c;
    }

    /** Fills target's @Inject fields from the graph, as the component's injectXxx methods do. */
    public void inject(Object target) throws Throwable {
        Method any = CoreComponent.class.getMethod("injectResourceViewModel", lynx.stock.chat.vm.ResourceViewModel.class);
        Proxy.getInvocationHandler(core).invoke(core, any, new Object[] {target});
    }

    /**
     * As a user goes from the app's start: the launcher shows the signed-in account's chat list, the
     * chat with jid is tapped there (or under the new chats, for someone outside the roster), then
     * the chat's header; answers the screen that opens (the contact's profile or the group's info).
     */
    public static lynx.stock.chat.fragment.MvvmFragment openInfo(String jid) throws Exception {
        lynx.stock.chat.fragment.KikChatFragment chat = openChat(jid);
        ((lynx.stock.databinding.ActivityChatBinding) android.databinding.DataBindingUtil.getBinding(chat.getView())).titleText.performClick();
        return next();
    }

    /** As openInfo, up to the chat with jid, which it answers. */
    public static lynx.stock.chat.fragment.KikChatFragment openChat(String jid) throws Exception {
        return Screens.openListed(Screens.launch(), jid);
    }

    /** A text from another user's connection to a user or a group, as the server delivers it. */
    public static void say(Communicator from, String to, String text) throws Exception {
        Screens.await(from.sendPacket(new kik.core.net.outgoing.OutgoingSend(to, kik.core.datatypes.Message.createText(text))));
    }

    /** Taps the option labelled label in the dialog on top (a label with an argument is matched on the words before it). */
    public static void tapOption(int label) throws Exception {
        String text = RuntimeEnvironment.getApplication().getString(label);
        String start = text.indexOf('%') < 0 ? text : text.substring(0, text.indexOf('%'));
        android.app.AlertDialog[] dialog = {null};
        int[] row = {-1};
        if (!waitFor(() -> (dialog[0] = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()) != null
                && dialog[0].isShowing() && (row[0] = optionOf(dialog[0], start)) >= 0)) {
            throw new AssertionError("no " + text + " in the dialog");
        }
        dialog[0].getListView().performItemClick(null, row[0], 0);
        ShadowLooper.idleMainLooper();
    }

    private static int optionOf(android.app.AlertDialog dialog, String start) {
        android.widget.ListView options = dialog.getListView();
        for (int i = 0; options != null && i < options.getAdapter().getCount(); i++) {
            if (String.valueOf(options.getAdapter().getItem(i)).startsWith(start)) {
                return i;
            }
        }
        return -1;
    }

    private static android.app.Dialog pressed;

    /** Presses a button (DialogInterface.BUTTON_POSITIVE, ...) of the dialog on top, once one other than the last pressed shows. */
    public static void press(int which) throws Exception {
        android.app.Dialog[] dialog = {null};
        if (!waitFor(() -> (dialog[0] = org.robolectric.shadows.ShadowDialog.getLatestDialog()) != null && dialog[0].isShowing() && dialog[0] != pressed)) {
            throw new AssertionError("no dialog");
        }
        pressed = dialog[0];
        if (dialog[0] instanceof android.support.v7.app.AlertDialog) {
            ((android.support.v7.app.AlertDialog) dialog[0]).getButton(which).performClick();
        } else {
            ((android.app.AlertDialog) dialog[0]).getButton(which).performClick();
        }
        ShadowLooper.idleMainLooper();
    }

    /** The first value of an observable, while the main looper runs (a screen's streams may need it). */
    public static <T> T first(Observable<T> observable) throws Exception {
        AtomicReference<Object> value = new AtomicReference<>();
        Subscription subscription = observable.first().subscribe(value::set, value::set);
        try {
            if (!waitFor(() -> value.get() != null)) {
                throw new AssertionError("nothing came");
            }
        } finally {
            subscription.unsubscribe();
        }
        if (value.get() instanceof Throwable) {
            throw new AssertionError(value.get());
        }
        @SuppressWarnings("unchecked")
        T result = (T) value.get();
        return result;
    }

    /** Waits for the app to start an activity, starts it (Screens.awaitNext) and answers the fragment it shows. */
    public static <T extends android.support.v4.app.Fragment> T next() throws Exception {
        return Screens.shown(Screens.awaitNext());
    }

    /**
     * Runs tap, which asks for a picture from the gallery (a gallery app is installed first), and
     * answers the screen that asked (screen, or the picker screen the tap opened when null) with a
     * small JPEG picked there.
     */
    public static void pickPicture(android.app.Activity screen, Callable<?> tap) throws Exception {
        android.net.Uri picture = android.net.Uri.parse("content://gallery/pictures/1");
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(picture, new java.io.ByteArrayInputStream(jpeg()));
        answerPicker(screen, tap, new android.content.Intent(android.content.Intent.ACTION_GET_CONTENT).setType("image/*"),
                new android.content.Intent().setData(picture));
    }

    /** As pickPicture, with a camera given no place to save to: it answers a 64x48 picture itself. */
    public static void takePicture(android.app.Activity screen, Callable<?> tap) throws Exception {
        answerPicker(screen, tap, new android.content.Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE), new android.content.Intent()
                .putExtra("data", android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888)));
    }

    private static void answerPicker(android.app.Activity screen, Callable<?> tap, android.content.Intent source, android.content.Intent answer) throws Exception {
        android.content.pm.ResolveInfo app = new android.content.pm.ResolveInfo();
        app.activityInfo = new android.content.pm.ActivityInfo();
        app.activityInfo.packageName = "picker";
        app.activityInfo.name = "picker.Pick";
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(source, app);
        tap.call();
        android.app.Activity asked = screen != null ? screen : ProfileJobs.<android.support.v4.app.Fragment>next().getActivity();
        ShadowLooper.idleMainLooper();
        org.robolectric.shadows.ShadowActivity.IntentForResult started = org.robolectric.Shadows.shadowOf(asked).getNextStartedActivityForResult();
        if (started == null) {
            throw new AssertionError("no picker opened");
        }
        org.robolectric.Shadows.shadowOf(asked).receiveResult(started.intent, android.app.Activity.RESULT_OK, answer);
        ShadowLooper.idleMainLooper();
    }

    /** A small JPEG. */
    public static byte[] jpeg() throws Exception {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "jpg", jpeg);
        return jpeg.toByteArray();
    }

    /** Keeps a small JPEG on the server's content side under id; answers its URL. */
    public String picture(String id) throws Exception {
        java.net.URL url = new java.net.URL("http://" + server.getHost() + ":" + server.getHttpPort() + "/content/" + id);
        java.net.HttpURLConnection put = (java.net.HttpURLConnection) url.openConnection();
        put.setRequestMethod("PUT");
        put.setRequestProperty("Content-Type", "image/jpeg");
        put.setDoOutput(true);
        try (java.io.OutputStream out = put.getOutputStream()) {
            out.write(jpeg());
        }
        if (put.getResponseCode() != 200) {
            throw new AssertionError("the server kept no picture");
        }
        return url.toString();
    }

    /** Runs the main looper until condition holds, for up to five seconds (Screens.waitFor). */
    public static boolean waitFor(Callable<Boolean> condition) throws Exception {
        return Screens.waitFor(condition);
    }

    /**
     * From the chat list, finds the public group by its hashtag (typed without its #) as the user
     * does, previews it and joins; answers the group's chat.
     */
    public static lynx.stock.chat.fragment.KikChatFragment joinByHashtag(String hashtag) throws Exception {
        android.app.Activity chats = Screens.launch();
        Screens.tap(chats.getWindow().getDecorView(), lynx.stock.R.id.public_groups_button);
        android.view.View search = ProfileJobs.<android.support.v4.app.Fragment>next().getView();
        Screens.type(search, lynx.stock.R.id.search_bar_search_field, hashtag);
        tapText(search, "#" + hashtag);
        tapText(ProfileJobs.<android.support.v4.app.Fragment>next().getView(), "Join Group");
        return next();
    }

    /** The shown view whose text or description is text, or null. */
    public static android.view.View shownText(android.view.View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (text.equals(String.valueOf(view instanceof android.widget.TextView ? ((android.widget.TextView) view).getText() : view.getContentDescription()))) {
            return view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.view.View found = shownText(((android.view.ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Whether the screen shows text (rows changed since the last frame show once the next one is drawn). */
    public static boolean shows(android.view.View root, String text) throws Exception {
        return waitFor(() -> {
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            return shownText(root, text) != null;
        });
    }

    /** Taps what shows text (a row's title, an icon's description), once it shows, as the user taps the row it is on. */
    public static void tapText(android.view.View root, String text) throws Exception {
        if (!shows(root, text)) {
            throw new AssertionError("no " + text + " on the screen");
        }
        android.view.View tapped = shownText(root, text);
        while (!tapped.hasOnClickListeners() && tapped.getParent() instanceof android.view.View) {
            tapped = (android.view.View) tapped.getParent();
        }
        tapped.performClick();
        ShadowLooper.idleMainLooper();
    }

    public void stop() {
        Screens.end();
        pressed = null;
        for (Communicator c : others) {
            c.disconnect();
        }
        server.stop();
    }
}
