/*
 * Runs when DeepLinkManager reports a session ready. It first logs an analytics event unless the
 * intent marks a deferred relaunch, then routes by state. An unregistered account goes to the
 * intro screen, and a registered one with no session data just finishes. Otherwise it seeds a task
 * stack with the conversations list, lets the activity's addNextIntents extend it, and marks the
 * link handled.
 */
package lynx.stock.deeplinks;

import android.content.Intent;
import android.support.v4.app.TaskStackBuilder;

import com.zenlafen.stock.Mixpanel;

import kik.core.AccountInfo;
import kik.core.manager.DeepLinkManager;

import lynx.stock.chat.activity.IntroActivity;
import lynx.stock.chat.activity.KActivityLauncher;
import lynx.stock.chat.fragment.KikConversationsFragment;
import lynx.stock.util.DisplayFormatUtil;

final class DeepLinkCallback implements DeepLinkManager.SessionCallback {
    private final DeepLinkActivity activity;

    private DeepLinkCallback(DeepLinkActivity activity) {
        this.activity = activity;
    }

    public static DeepLinkManager.SessionCallback create(DeepLinkActivity activity) {
        return new DeepLinkCallback(activity);
    }

    @Override
    public void onSessionReady(DeepLinkManager.SessionData data) {
        // The extra defaults to false, so an ordinary launch is always tracked.
        if (!this.activity.getIntent().getBooleanExtra("is_deferred_relaunch", false)) {
            Mixpanel.Event trackEvent = this.activity.mixpanel.track("Opened from Deep Link");
            // Source is added only when session data exists and its referring link is non-empty.
            if (data != null && !DisplayFormatUtil.isNullOrEmpty(data.referringLink)) {
                trackEvent.put("Source", data.referringLink);
            }
            trackEvent.build().send();
        }
        if (!AccountInfo.isRegistered(this.activity.auth)) {
            Intent activityIntent = new Intent(this.activity, IntroActivity.class);
            activityIntent.addFlags(268468224);
            this.activity.startActivity(activityIntent);
        } else if (data == null) {
            this.activity.finish();
        } else {
            // Clears launcher state and any pending route before the new stack is built.
            KActivityLauncher.reset();
            KActivityLauncher.setPendingRoute(null);
            TaskStackBuilder taskBuilder = TaskStackBuilder.create(this.activity);
            Intent startIntent = KActivityLauncher.launch(new KikConversationsFragment.Args(), this.activity).setAnimations(0, 0).build();
            startIntent.addFlags(268468224);
            // The conversations list is the stack's first intent, so the screens the subclass adds
            // open above it.
            this.activity.addNextIntents(taskBuilder.addNextIntent(startIntent));
            // Runs as soon as addNextIntents returns, even when the subclass starts its activities
            // later inside an async callback.
            this.activity.linkManager.markDeepLinkHandled(data.deepLinkPath);
        }
    }
}
