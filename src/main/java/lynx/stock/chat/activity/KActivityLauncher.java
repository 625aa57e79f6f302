package lynx.stock.chat.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fenterex.events.Promise;

import java.util.HashMap;
import java.util.Map;

import lynx.stock.chat.fragment.KikChatFragment;
import lynx.stock.util.TypedBundle;

/**
 * Opens a screen in a FragmentWrapperActivity from its arguments bundle. A screen's bundle class
 * is nested in its fragment class (KikConversationsFragment.Args, EditNameFragment.NameBundle), so
 * the bundle alone names the fragment to show.
 */
public final class KActivityLauncher {
    public static final String EXTRA_FRAGMENT_CLASS = "KActivityLauncher.fragmentClass";
    static final String EXTRA_RESULT_ID = "KActivityLauncher.resultId";
    static final String EXTRA_ENTER_ANIM = "KActivityLauncher.enterAnim";
    static final String EXTRA_EXIT_ANIM = "KActivityLauncher.exitAnim";

    private static final Map<Integer, Promise<Bundle>> pendingResults = new HashMap<>();
    private static int nextResultId = 1;
    private static int stackDepth = 0;
    private static Intent pendingRoute;
    private static Object videoChatSession;

    private KActivityLauncher() {
    }

    /** Builds the launch of the fragment that the bundle's class is nested in. */
    public static Builder launch(TypedBundle bundle, Context context) {
        return new Builder(bundle, context);
    }

    public static Builder create(TypedBundle bundle, Context context) {
        return launch(bundle, context);
    }

    public static Builder forFragment(TypedBundle bundle, Context context) {
        return launch(bundle, context);
    }

    /** The number of wrapper activities alive now. */
    public static int getStackDepth() {
        return stackDepth;
    }

    /** Forgets the results still awaited and the pending route, as when a new task root starts. */
    public static synchronized void reset() {
        for (Promise<Bundle> promise : pendingResults.values()) {
            promise.cancel();
        }
        pendingResults.clear();
        pendingRoute = null;
    }

    public static void setPendingRoute(Intent route) {
        pendingRoute = route;
    }

    /** The route set aside to open once the user is logged in; it is handed out once. */
    public static Intent takePendingRoute() {
        Intent route = pendingRoute;
        pendingRoute = null;
        return route;
    }

    public static void setVideoChatSession(Object session) {
        videoChatSession = session;
    }

    public static Object getVideoChatSession() {
        return videoChatSession;
    }

    static void onWrapperCreated() {
        stackDepth++;
    }

    static void onWrapperDestroyed() {
        if (stackDepth > 0) {
            stackDepth--;
        }
    }

    /** Settles the promise of a launch made for a result: resolved with the data, or cancelled. */
    static synchronized void deliverResult(int resultId, boolean hasResult, Bundle data) {
        Promise<Bundle> promise = pendingResults.remove(resultId);
        if (promise == null) {
            return;
        }
        if (hasResult) {
            promise.resolve(data);
        } else {
            promise.cancel();
        }
    }

    /** The fragment the bundle names under EXTRA_FRAGMENT_CLASS, else the class it is nested in. */
    public static Class<?> fragmentClassOf(TypedBundle bundle) {
        String named = bundle.getString(EXTRA_FRAGMENT_CLASS);
        if (named != null) {
            try {
                return Class.forName(named);
            } catch (ClassNotFoundException e) {
                throw new IllegalArgumentException("No fragment " + named, e);
            }
        }
        Class<?> owner = bundle.getClass().getEnclosingClass();
        if (owner == null) {
            throw new IllegalArgumentException("Bundle " + bundle.getClass().getName() + " is not nested in a fragment class");
        }
        return owner;
    }

    public static final class Builder {
        private final TypedBundle bundle;
        private final Context context;
        private int enterAnim = -1;
        private int exitAnim = -1;

        Builder(TypedBundle bundle, Context context) {
            this.bundle = bundle;
            this.context = context;
        }

        public Builder setAnimations(int enter, int exit) {
            this.enterAnim = enter;
            this.exitAnim = exit;
            return this;
        }

        public Intent build() {
            Class<?> fragment = fragmentClassOf(bundle);
            // A chat shows in the chat activity, every other screen in the plain wrapper.
            Intent intent = new Intent(context, KikChatFragment.class.isAssignableFrom(fragment)
                    ? ChatActivity.class : FragmentWrapperActivity.class);
            intent.putExtras(bundle.toBundle());
            intent.putExtra(EXTRA_FRAGMENT_CLASS, fragment.getName());
            intent.putExtra(EXTRA_ENTER_ANIM, enterAnim);
            intent.putExtra(EXTRA_EXIT_ANIM, exitAnim);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            return intent;
        }

        public void start() {
            startIntent(build());
        }

        /** Resolved with the screen's result data when it finishes with one, else cancelled. */
        public Promise<Bundle> startForResult() {
            Promise<Bundle> promise = new Promise<>();
            Intent intent = build();
            int id;
            synchronized (KActivityLauncher.class) {
                id = nextResultId++;
                pendingResults.put(id, promise);
            }
            intent.putExtra(EXTRA_RESULT_ID, id);
            startIntent(intent);
            return promise;
        }

        /** The same as startForResult. */
        public Promise<Bundle> promise() {
            return startForResult();
        }

        private void startIntent(Intent intent) {
            context.startActivity(intent);
            if (context instanceof Activity && enterAnim >= 0 && exitAnim >= 0) {
                ((Activity) context).overridePendingTransition(enterAnim, exitAnim);
            }
        }
    }
}
