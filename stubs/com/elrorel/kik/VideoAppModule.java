// Stand-in for the video SDK's module state: the context, the local participant, the current
// conversation and experiments proxy handed over by VideoFacade.setup, and the reporter's readiness.
package com.elrorel.kik;

import android.content.Context;
import android.util.Log;

import com.elrorel.kik.abtests.IAbTestsProxy;

/**
 * setContext keeps only the first context it is given, while init overwrites it and builds the
 * local participant from the ANDROID_ID setting. The conversation is replaced on each successful
 * joinConference. Exceptions go to the host controller, or to the system log when setup set none.
 */
public final class VideoAppModule {
    private static volatile Context context;
    private static volatile boolean testMode;
    private static volatile boolean reporterReady;
    private static volatile LocalParticipant localParticipant;
    private static volatile Conversation conversation;
    private static volatile IAbTestsProxy abTestsProxy;
    private static volatile String appVersion;
    private static volatile ConversationController controller;

    private VideoAppModule() {
    }

    public static final class Uri {
        public final String deviceId;

        Uri(String deviceId) {
            this.deviceId = deviceId;
        }
    }

    public static final class LocalParticipant {
        private final String clientId;
        private final Uri uri;

        LocalParticipant(String clientId, String deviceId) {
            this.clientId = clientId;
            this.uri = new Uri(deviceId);
        }

        public String clientId() {
            return clientId;
        }

        public Uri uri() {
            return uri;
        }
    }

    static void init(Context ctx, ConversationController host, IAbTestsProxy proxy, String clientId, String version) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        controller = host;
        abTestsProxy = proxy;
        appVersion = version;
        localParticipant = new LocalParticipant(clientId, android.provider.Settings.Secure.getString(
                context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID));
        reporterReady = true;
    }

    static void setContext(Context ctx) {
        if (context == null) {
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        }
    }

    static void setConversation(Conversation c) {
        conversation = c;
    }

    public static Context context() {
        return context;
    }

    public static void setInTestMode() {
        testMode = true;
    }

    public static boolean isInTestMode() {
        return testMode;
    }

    public static boolean isReporterReady() {
        return reporterReady;
    }

    public static LocalParticipant localParticipant() {
        return localParticipant;
    }

    public static Conversation conversation() {
        return conversation;
    }

    public static IAbTestsProxy abTestProxy() {
        return abTestsProxy;
    }

    public static String appVersion() {
        return appVersion;
    }

    public static void logExceptionToCrashlytics(Exception e) {
        ConversationController c = controller;
        if (c != null) {
            c.logExceptionToCrashlytics(e);
        } else {
            Log.w("VideoAppModule", e);
        }
    }
}
