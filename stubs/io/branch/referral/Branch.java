// Stand-in for the Branch deep-link SDK (deep-link attribution service; a plain stand-in that
// contacts no server): a session's referring params are read off the link that opened the app.
// A query parameter of the link becomes a param of the same name; "$deeplink_path" is that query
// parameter when the link has it, else the link itself, which the app opens again once signed in;
// "~referring_link" is the link itself. The latest params stay until logout.
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class Branch {

    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }

    public interface LogoutStatusListener {
        void onLogoutFinished(boolean loggedOut, BranchError error);
    }

    private static Branch instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private JSONObject latestParams = new JSONObject();

    private Branch() {
    }

    public static synchronized Branch getAutoInstance(Context context) {
        if (instance == null) {
            instance = new Branch();
        }
        return instance;
    }

    /** The instance made by getAutoInstance, or null before it. */
    public static synchronized Branch getInstance() {
        return instance;
    }

    /** Starts a session with no link: the listener gets the latest params. */
    public boolean initSession(BranchReferralInitListener callback) {
        return initSession(callback, null, null);
    }

    /** Starts a session opened by the link data (may be null); the listener is told on the main thread. */
    public boolean initSession(final BranchReferralInitListener callback, Uri data, Activity activity) {
        BranchError error = null;
        if (data != null) {
            try {
                latestParams = paramsOf(data);
            } catch (JSONException | UnsupportedOperationException e) {
                error = new BranchError("Trouble reading the link " + data + ": " + e.getMessage(), -113);
            }
        }
        final JSONObject params = copy(latestParams);
        final BranchError reported = error;
        if (callback != null) {
            mainHandler.post(() -> callback.onInitFinished(params, reported));
        }
        return true;
    }

    public JSONObject getLatestReferringParams() {
        return copy(latestParams);
    }

    /** Forgets the session's params. */
    public void logout(final LogoutStatusListener callback) {
        latestParams = new JSONObject();
        if (callback != null) {
            mainHandler.post(() -> callback.onLogoutFinished(true, null));
        }
    }

    private static JSONObject paramsOf(Uri link) throws JSONException {
        JSONObject params = new JSONObject();
        if (link.isHierarchical()) {
            for (String name : link.getQueryParameterNames()) {
                params.put(name, link.getQueryParameter(name));
            }
        }
        if (!params.has("$deeplink_path")) {
            params.put("$deeplink_path", link.toString());
        }
        params.put("~referring_link", link.toString());
        params.put("+clicked_branch_link", true);
        return params;
    }

    private static JSONObject copy(JSONObject params) {
        try {
            return new JSONObject(params.toString());
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
