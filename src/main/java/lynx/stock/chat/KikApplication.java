package lynx.stock.chat;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.components.CoreComponent;
import com.fenterex.core.cache.FeatureConfigListener;
import com.fenterex.core.domain.users.UserDirectory;
import com.fenterex.di.CoreGraph;
import com.fenterex.di.TrophyModule;
import com.fenterex.di.StorageModule;
import com.fenterex.events.EventListener;
import com.fenterex.events.PromiseCallback;
import com.fenterex.metrics.dispatch.MetricsPipeline;
import com.fenterex.metrics.uploader.UploaderConfig;
import com.fenterex.storage.TrophyStorage;
import com.instabug.library.Instabug;
import com.instabug.library.invocation.InstabugInvocationEvent;
import com.zenlafen.stock.Mixpanel;
import com.zenlafen.stock.sticker.StickerStore;

import dagger.Lazy;

import java.io.File;

import javax.inject.Inject;

import kik.core.AccountInfo;
import kik.core.AppComponent;
import kik.core.content.ContentManager;
import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.LifecycleManager;
import kik.core.interfaces.LocalStorage;
import kik.core.manager.InlineBotRepository;
import kik.core.manager.DeepLinkManager;
import kik.core.manager.TrophyManager;
import kik.core.manager.trophy.TrophyType;
import kik.core.storage.ProtoStore;
import kik.core.storage.SecureXDataManager;
import kik.core.storage.StickerStoreVisitStore;
import kik.core.xiphias.XiphiasService;

import lynx.stock.R;
import lynx.stock.callback.ActivityProvider;
import lynx.stock.callback.TrophyListener;
import lynx.stock.challenge.OnDemandCaptchaManager;
import lynx.stock.challenge.SafetyNetValidator;
import lynx.stock.challenge.TemporaryBanManager;
import lynx.stock.chat.theming.ChatBubbleManager;
import lynx.stock.markup.ComponentHolder;
import lynx.stock.markup.MessageTextViewComponent;
import lynx.stock.net.communicator.CommunicatorService;
import lynx.stock.util.BuildInfo;
import lynx.stock.util.SponsoredUsersManager;
import lynx.stock.util.ToastHelper;
import lynx.stock.videochat.VideoChatSession;

/**
 * The application: builds the dependency graph once, is injected by it (KikApplication_MembersInjector),
 * hands the graph to every screen through CoreComponentProvider (and to each MessageTextView through
 * ComponentHolder), keeps track of the resumed activity,
 * and offers static access to resources and device traits for classes without a Context.
 */
public class KikApplication extends Application implements CoreComponentProvider, ComponentHolder, ActivityProvider,
        TrophyListener {

    private static KikApplication instance;
    private static String appVersion = "";
    /** What the bug reporter files this app's reports under; nothing checks it. */
    private static final String BUG_REPORT_TOKEN = "lynx.stock";

    Mixpanel mixpanel;
    StickerStore stickerStore;
    ChatBubbleManager chatBubbleManager;
    SponsoredUsersManager sponsoredUsersManager;
    KikVolleyImageLoader imageLoader;
    ContentManager contentManager;
    ExperimentManager experimentManager;
    InlineBotRepository inlineBotRepository;
    VideoChatSession videoChatSession;
    StickerStoreVisitStore stickerStoreVisitStore;
    DeepLinkManager deepLinkManager;
    SuggestedChatsManager suggestedChatsManager;
    TrophyManager trophyManager;
    AppForegroundSource appForegroundSource;
    MetricsPipeline metricsPipeline;
    UserDirectory userDirectory;
    Lazy<FeatureConfigListener> featureConfigListener;
    Lazy<XiphiasService> xiphiasService;
    /** What the app starts beside its 18 services: the core's run state and the server's challenges. */
    @Inject
    LifecycleManager lifecycleManager;
    @Inject
    ICommunication communication;
    @Inject
    TemporaryBanManager temporaryBanManager;
    @Inject
    OnDemandCaptchaManager onDemandCaptchaManager;
    @Inject
    SafetyNetValidator safetyNetValidator;
    /** The encrypted record store, opened with the signed-in account and this install's secret. */
    @Inject
    AppComponent session;
    @Inject
    ProtoStore protoStore;
    @Inject
    kik.core.interfaces.AccountInfo install;
    @Inject
    LocalStorage localStorage;

    private CoreComponent coreComponent;
    private MessageTextViewComponent messageTextViewComponent;
    private Activity activity;
    private volatile boolean foreground;

    public KikApplication() {
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            appVersion = version == null ? "" : version;
        } catch (PackageManager.NameNotFoundException e) {
            appVersion = "";
        }
        new Instabug.Builder(this, BUG_REPORT_TOKEN).setInvocationEvents(InstabugInvocationEvent.SHAKE,
                InstabugInvocationEvent.TWO_FINGER_SWIPE_LEFT).build();
        DeepLinkManager.init(this);
        ToastHelper.setContext(this);
        coreComponent = CoreGraph.create(CoreComponent.class, this,
                new StorageModule("kik", getFilesDir(), getCacheDir(), new File(getCacheDir(), "tmp")),
                new TrophyModule(new TrophyStorage(this), this));
        try {
            coreComponent.injectKikApplication(this);
        } catch (RuntimeException e) {
            // The screens still start; each one that needs what could not be made fails with its name.
            Log.e("KikApplication", "the application's services could not all be made", e);
        }
        if (session != null) {
            watchAccount();
            // A logout leaves a new account promise for the next sign-in.
            session.getLogoutEvent().addListener((sender, none) -> watchAccount());
        }
        if (communication != null) {
            communication.addResponseHandler(KikApplicationChallengeListener.create(temporaryBanManager, onDemandCaptchaManager));
            communication.getStatusEvents().addListener((sender, status) -> {
                if ("signed in".equals(status)) {
                    startCore();
                }
            });
        }
        if (appForegroundSource instanceof ActivityLifecycleCallbacks) {
            registerActivityLifecycleCallbacks((ActivityLifecycleCallbacks) appForegroundSource);
            final EventListener resumed = KikApplicationResumeListener.create(this);
            final EventListener paused = KikApplicationPauseListener.create(this);
            appForegroundSource.getForegroundEvents().addListener((sender, inForeground) ->
                    (inForeground ? resumed : paused).onEvent(sender, inForeground));
        }
        registerActivityLifecycleCallbacks(new ActivityTracker());
        new Handler(Looper.getMainLooper()).post(KikApplicationTaskRunnable.create(this, new BuildInfo(this)));
    }

    @Override
    public CoreComponent getCoreComponent() {
        return coreComponent;
    }

    /** What fills each MessageTextView: the same graph as the core component's. */
    @Override
    public synchronized MessageTextViewComponent component() {
        if (messageTextViewComponent == null) {
            messageTextViewComponent = CoreGraph.over(coreComponent, MessageTextViewComponent.class);
        }
        return messageTextViewComponent;
    }

    public static KikApplication getInstance() {
        return instance;
    }

    public static String getAppVersion() {
        return appVersion;
    }

    /** The graph's Mixpanel, once the application is injected. */
    public Mixpanel getMixpanel() {
        return mixpanel;
    }

    /** The activity now resumed, or null while none is. */
    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public boolean isAttached() {
        return activity != null;
    }

    /** Whether an activity of the app is started, as its foreground tracker tells. */
    public boolean isInForeground() {
        return foreground;
    }

    public void onActivityResumed(Activity resumed) {
        activity = resumed;
    }

    public void onActivityPaused(Activity paused) {
        if (activity == paused) {
            activity = null;
        }
    }

    /** Brings up the RPC service the application holds lazily, once the first frame is on its way. */
    static void startRpcService(KikApplication application) {
        if (application.xiphiasService != null) {
            application.xiphiasService.get();
        }
    }

    /** The app came to the foreground: the core starts if signed in, and the connection to the messaging server is resumed. */
    static void onForeground(KikApplication application) {
        application.foreground = true;
        application.startCore();
        application.setUpVideoChat();
        application.startService(new Intent(application, CommunicatorService.class));
    }

    /**
     * The core starts once the app is in the foreground with its connection signed in: its start
     * listeners (experiments, deferred ban and captcha dialogs) run on the main thread.
     */
    private void startCore() {
        if (lifecycleManager != null && foreground && communication != null && communication.isSignedIn()) {
            final Handler main = new Handler(Looper.getMainLooper());
            lifecycleManager.start(null, main::post);
        }
    }

    /** Once an account is signed in: its encrypted records open, and video chat is set up for it. */
    private void watchAccount() {
        session.getAccountPromise().addListener(new PromiseCallback<AccountInfo>() {
            @Override
            public void succeeded(AccountInfo account) {
                if (protoStore instanceof SecureXDataManager) {
                    ((SecureXDataManager) protoStore).init(account, install.getDeviceId());
                }
                setUpVideoChat();
            }
        });
    }

    /** Video chat is set up for the stored account, once there is one (later calls find it set up). */
    private void setUpVideoChat() {
        if (videoChatSession != null && localStorage != null && AccountInfo.from(localStorage).getJid() != null) {
            videoChatSession.setUp(null);
        }
    }

    /**
     * The app left the foreground: the core pauses, so that it starts again when the app comes back,
     * queued events are sent, and the uploader's metrics are dispatched.
     */
    static void onBackground(KikApplication application) {
        application.foreground = false;
        if (application.lifecycleManager != null) {
            application.lifecycleManager.pause();
        }
        if (application.mixpanel != null) {
            // The events still queued go to the server before the app may be stopped.
            application.mixpanel.flush();
        }
        if (application.metricsPipeline != null) {
            application.metricsPipeline.dispatch(UploaderConfig.newBuilder().setCodegenValue(new UploaderConfig.BooleanMetric(true)).build());
        }
    }

    /** The trophy manager's listener: the event of the trophy just earned goes out at once. */
    @Override
    public void onTrophyEarned(TrophyType trophy) {
        if (mixpanel != null) {
            mixpanel.flush();
        }
    }

    public static void notifyTrophyUnlocked(TrophyType trophy) {
        final KikApplication app = instance;
        if (app != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    Toast.makeText(app, app.getString(R.string.trophy_unlocked), Toast.LENGTH_SHORT).show());
        }
    }

    /** Screens that show app-wide state call this when created; nothing app-wide needs refreshing yet. */
    public static void onScreenCreated() {
    }

    /** Notification settings live with the server and the notification handler; nothing is cached here. */
    public static void onNotificationSettingsChanged() {
    }

    // Resources

    private static Resources resources() {
        return instance.getResources();
    }

    public static String getStringFromResource(int resId) {
        return resources().getString(resId);
    }

    public static String getStringResource(int resId) {
        return getStringFromResource(resId);
    }

    public static String getResourceString(int resId) {
        return getStringFromResource(resId);
    }

    public static String getFormattedString(int resId, Object... args) {
        return resources().getString(resId, args);
    }

    public static String getFormattedStringResource(int resId, Object... args) {
        return getFormattedString(resId, args);
    }

    public static String formatStringFromResource(int resId, Object... args) {
        return getFormattedString(resId, args);
    }

    public static int getColorFromResource(int resId) {
        return ContextCompat.getColor(instance, resId);
    }

    public static int getColorResource(int resId) {
        return getColorFromResource(resId);
    }

    public static int getDimension(int resId) {
        return (int) resources().getDimension(resId);
    }

    public static int getDimensionPixelSize(int resId) {
        return resources().getDimensionPixelSize(resId);
    }

    public static Drawable getDrawableFromResource(int resId) {
        return ContextCompat.getDrawable(instance, resId);
    }

    public static Drawable getDrawableResource(int resId) {
        return getDrawableFromResource(resId);
    }

    public static Drawable getAppDrawable(int resId) {
        return getDrawableFromResource(resId);
    }

    public static Bitmap getBitmapResource(int resId) {
        return BitmapFactory.decodeResource(resources(), resId);
    }

    public static Bitmap getBitmap(int resId) {
        return getBitmapResource(resId);
    }

    public static int dipToPixels(float dip) {
        return Math.round(dip * resources().getDisplayMetrics().density);
    }

    public static int dpToPx(float dp) {
        return dipToPixels(dp);
    }

    public static int pixelsToDip(int pixels) {
        return Math.round(pixels / resources().getDisplayMetrics().density);
    }

    // Device traits

    private static Configuration configuration() {
        return resources().getConfiguration();
    }

    public static boolean isPortrait() {
        return configuration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static boolean isLandscape() {
        return configuration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isTablet() {
        return configuration().smallestScreenWidthDp >= 600;
    }

    public static boolean isRightToLeft() {
        return configuration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /** True on short screens (under 480dp high in the current orientation), where lists must stay low. */
    public static boolean hasLimitedHeight() {
        return configuration().screenHeightDp < 480;
    }

    /** True when the device's rotation-0 orientation is landscape, as on many tablets. */
    public static boolean isNaturalOrientationLandscape() {
        WindowManager windows = (WindowManager) instance.getSystemService(Context.WINDOW_SERVICE);
        int rotation = windows.getDefaultDisplay().getRotation();
        boolean turned = rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270;
        return isLandscape() != turned;
    }

    public static boolean isLowEndDevice() {
        ActivityManager activities = (ActivityManager) instance.getSystemService(Context.ACTIVITY_SERVICE);
        return activities.isLowRamDevice() || Runtime.getRuntime().availableProcessors() <= 2;
    }

    public static boolean isMidRangeDevice() {
        ActivityManager activities = (ActivityManager) instance.getSystemService(Context.ACTIVITY_SERVICE);
        return !isLowEndDevice() && (Runtime.getRuntime().availableProcessors() <= 4 || activities.getMemoryClass() < 192);
    }

    /** Video chat needs a camera and a device that is not low-end. */
    public static boolean isVideoChatAvailable() {
        PackageManager packages = instance.getPackageManager();
        return packages.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY) && !isLowEndDevice();
    }

    private final class ActivityTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity created, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity started) {
        }

        @Override
        public void onActivityResumed(Activity resumed) {
            KikApplication.this.onActivityResumed(resumed);
        }

        @Override
        public void onActivityPaused(Activity paused) {
            KikApplication.this.onActivityPaused(paused);
        }

        @Override
        public void onActivityStopped(Activity stopped) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity saved, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity destroyed) {
        }
    }
}
