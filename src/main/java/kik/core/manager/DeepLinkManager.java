/*
 * Wraps the Branch referral library so callers can start or request a session and receive its
 * referring parameters as SessionData snapshots. Callers queue a SessionCallback, and when Branch
 * reports back the result moves to the main thread, becomes one SessionData, is delivered to every
 * queued callback, and the queue is emptied. Paths passed to markDeepLinkHandled are hidden from
 * later snapshots unless reinitWithIntent overrides that.
 */
package kik.core.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.CheckForNull;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeepLinkManager {
    static final Logger LOG = LoggerFactory.getLogger(DeepLinkManager.class.getSimpleName());

    /**
     * Deep link paths that were already handled; they are left out of later {@link SessionData}
     * instances unless handled paths are explicitly overridden.
     */
    private final Set<String> handledDeepLinkPaths = new HashSet<>();
    /**
     * Callbacks waiting for the next session result. Every add, delivery and clear in this class
     * runs through runOnMainThread, and each delivery clears the list, so each queued entry fires
     * once.
     */
    final List<SessionCallback> sessionCallbacks = new ArrayList<>();

    public interface SessionCallback {
        void onSessionReady(SessionData sessionData);
    }

    public interface ResetCallback {
        void onReset();
    }

    /**
     * Read-only snapshot of a session's params; each field is null when its key is missing or
     * unreadable.
     */
    public static final class SessionData {
        /**
         * Deep link path from the session params ("$deeplink_path").
         */
        @CheckForNull
        public final String deepLinkPath;

        /**
         * The referring link of the session, if any.
         */
        @CheckForNull
        public final String referringLink;

        /**
         * Values for the explore shelf item.
         */
        @CheckForNull
        public final String exploreTitle, exploreSubtitle, exploreButtonTitle;

        public SessionData(final JSONObject params, final DeepLinkManager dm) {
            this(params, dm, false);
        }

        /**
         * Only deepLinkPath depends on the handled set. Example: after
         * markDeepLinkHandled("promo/x"), params with $deeplink_path "promo/x" give null here when
         * overrideHandledDeepLinks is false and "promo/x" when it is true.
         */
        public SessionData(final JSONObject params, final DeepLinkManager dm, boolean overrideHandledDeepLinks) {
            final String deepLinkPath = optString(params, "$deeplink_path");
            if (deepLinkPath == null || (!overrideHandledDeepLinks && dm.handledDeepLinkPaths.contains(deepLinkPath))) {
                this.deepLinkPath = null;
            } else {
                this.deepLinkPath = deepLinkPath;
            }

            referringLink = optString(params, "~referring_link");

            exploreTitle = optString(params, "explore_title");
            exploreSubtitle = optString(params, "explore_subtitle");
            exploreButtonTitle = optString(params, "explore_button_title");
        }

        /**
         * Returns null for null params or an absent key, and turns a JSONException from getString
         * into null.
         */
        private static String optString(final JSONObject params, final String key) {
            String val = null;
            if (params != null && params.has(key)) {
                try {
                    val = params.getString(key);
                }
                catch (JSONException ignore) {
                }
            }
            return val;
        }
    }

    /**
     * Creates the Branch auto instance that later Branch.getInstance() calls in this class fetch.
     */
    public static void init(final Context context) {
        Branch.getAutoInstance(context);
    }

    /**
     * Unlike requestSession, always starts a new init with the intent's data URI; the result
     * reaches every queued callback through onSessionInit. The intent must be non-null.
     */
    public final void startSessionWithIntent(final SessionCallback cb, final Intent intent, final Activity activity) {
        runOnMainThread(() -> {
            if (cb != null) {
                sessionCallbacks.add(cb);
            }
            Branch.getInstance().initSession((sessionParams, branchError) -> onSessionInit(sessionParams, branchError), intent.getData(), activity);
        });
    }

    public final void requestSession(final SessionCallback cb) {
        runOnMainThread(() -> {
            // Checked before adding cb, so only a caller that finds the queue empty starts an
            // init. Example: A and then B call before Branch answers; one init runs and both get
            // the same SessionData.
            boolean firstCallback = sessionCallbacks.isEmpty();

            if (cb != null) {
                sessionCallbacks.add(cb);
            }
            if (firstCallback) {
                Branch.getInstance().initSession((sessionParams, branchError) -> onSessionInit(sessionParams, branchError));
            }
        });
    }

    /**
     * Same as {@link #startSessionWithIntent(SessionCallback, android.content.Intent, android.app.Activity)},
     * except that deep link paths already marked as handled are still reported.
     */
    public final void reinitWithIntent(final SessionCallback cb, final Intent intent, final Activity activity) {
        // Handles the result inline instead of through onSessionInit so the handled filter is off;
        // callbacks queued by the other methods also receive this unfiltered snapshot.
        runOnMainThread(() -> {
            if (cb != null) {
                sessionCallbacks.add(cb);
            }
            Branch.getInstance().initSession((sessionParams, branchError) -> runOnMainThread(() -> {
                if (branchError != null) {
                    LOG.error("Error initializing branch session " + branchError);
                }

                JSONObject json = sessionParams;
                if (json == null || json.length() == 0) {
                    // No params from the callback, fall back to the latest session params.
                    json = Branch.getInstance().getLatestReferringParams();
                }

                SessionData sessionData = new SessionData(json, this, true); // Ignore handled deep link paths

                for (SessionCallback callback : sessionCallbacks) {
                    callback.onSessionReady(sessionData);
                }
                sessionCallbacks.clear();
            }), intent.getData(), activity);
        });
    }

    /**
     * Reads Branch's latest referring params at call time, with handled paths filtered, without
     * starting a session.
     */
    public final SessionData getSessionData() {
        return new SessionData(Branch.getInstance().getLatestReferringParams(), this);
    }

    /**
     * Mark a deep link path as already handled, so that it is not returned by subsequent {@link SessionData}
     * instances.
     */
    public final void markDeepLinkHandled(String deepLinkPath) {
        handledDeepLinkPaths.add(deepLinkPath);
    }

    public static void clearSession(final ResetCallback cb) {
        // The callback ignores the logout result and error, so cb runs once Branch answers either
        // way.
        Branch.getInstance().logout((loggedOut, error) -> cb.onReset());
    }

    /**
     * Branch init callback; the work is done on the main thread.
     */
    final void onSessionInit(final JSONObject sessionParams, final BranchError error) {
        // An error is only logged; SessionData is still built and every queued callback is still
        // notified and removed.
        runOnMainThread(() -> {
            if (error != null) {
                LOG.error("Error initializing branch session " + error);
            }

            // Null or empty params fall back to Branch.getInstance().getLatestReferringParams().
            JSONObject params = sessionParams == null || sessionParams.length() == 0
                                ? Branch.getInstance().getLatestReferringParams()
                                : sessionParams;

            SessionData sessionData = new SessionData(params, this);

            for (SessionCallback cb : sessionCallbacks) {
                cb.onSessionReady(sessionData);
            }
            sessionCallbacks.clear();
        });
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Runs inline on the main thread, so a main-thread caller's callback is queued before the
     * method returns; otherwise the runnable is posted and runs later.
     */
    private void runOnMainThread(final Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            mainHandler.post(r);
        }
    }
}
