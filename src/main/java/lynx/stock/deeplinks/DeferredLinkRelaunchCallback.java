/*
 * Handles a deep link session result for InternalDeeplinkActivity. It stops the activity's spinner
 * and timeout timers and hides the spinner. It then either relaunches this app with the session's
 * deep link path or just closes the activity. The activity is finished on every path through
 * onSessionReady.
 */
package lynx.stock.deeplinks;

import android.content.Intent;
import android.net.Uri;

import kik.core.manager.DeepLinkManager;

import lynx.stock.util.ErrorLogger;
import lynx.stock.util.ViewUtils;

final class DeferredLinkRelaunchCallback implements DeepLinkManager.SessionCallback {
    private final InternalDeeplinkActivity activity;

    private DeferredLinkRelaunchCallback(InternalDeeplinkActivity activity) {
        this.activity = activity;
    }

    public static DeepLinkManager.SessionCallback create(InternalDeeplinkActivity activity) {
        return new DeferredLinkRelaunchCallback(activity);
    }

    @Override
    public void onSessionReady(DeepLinkManager.SessionData data) {
        // Both timers are cancelled first, so neither the spinner nor the timeout fires after
        // this.
        this.activity.spinnerTimer.cancel();
        this.activity.timeoutTimer.cancel();
        ViewUtils.hide(this.activity.spinner);
        // A null session leaves no link to relaunch, so the activity just closes.
        if (data == null) {
            this.activity.finish();
            return;
        }
        try {
            Uri uri = Uri.parse(data.deepLinkPath);
            Intent intent = new Intent();
            // Limits the relaunch to this app. The extra tells DeepLinkCallback to skip tracking.
            intent.setPackage(this.activity.getPackageName());
            intent.setData(uri);
            intent.putExtra("is_deferred_relaunch", true);
            this.activity.startActivity(intent);
        } catch (Exception e) {
            ErrorLogger.logThrowable(e);
        } finally {
            this.activity.finish();
        }
    }
}
