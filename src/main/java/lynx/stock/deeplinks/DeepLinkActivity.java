/*
 * Base activity for deep-link entry points. onCreate has the application's core component inject
 * the five protected fields. onStart then opens a link session for the current intent, with a
 * DeepLinkCallback that later calls the subclass's addNextIntents. getHostPathSegment lets
 * subclasses read the first path segment of a link whose host matches.
 */
package lynx.stock.deeplinks;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.TaskStackBuilder;

import com.fenterex.core.domain.users.UserDirectory;
import com.zenlafen.stock.Mixpanel;

import java.util.List;

import javax.inject.Inject;

import kik.core.interfaces.LocalStorage;
import kik.core.manager.DeepLinkManager;
import kik.core.storage.OneTimeUseFlagStore;

import lynx.stock.chat.CoreComponentProvider;
import lynx.stock.util.DisplayFormatUtil;

public abstract class DeepLinkActivity extends Activity {
    @Inject
    protected UserDirectory user;
    @Inject
    protected Mixpanel mixpanel;
    @Inject
    protected LocalStorage auth;
    @Inject
    protected DeepLinkManager linkManager;
    @Inject
    protected OneTimeUseFlagStore client;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((CoreComponentProvider) getApplication()).getCoreComponent().injectDeepLinkActivity(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Depends on the injection done in onCreate. A session is opened on every start, not only
        // the first.
        this.linkManager.startSessionWithIntent(DeepLinkCallback.create(this), getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Keeps the newest intent so that later getIntent calls, including the one in onStart, see
        // the latest link.
        setIntent(intent);
    }

    /**
     * Returns the first path segment of the intent's data URI if its host matches, otherwise "".
     */
    protected static String getHostPathSegment(String host, Intent intent) {
        Uri data = intent.getData();
        if (data == null) {
            return "";
        }
        String dataHost = data.getHost();
        if (DisplayFormatUtil.isNullOrEmpty(dataHost) || !host.equals(dataHost)) {
            return "";
        }
        List<String> rawPath = data.getPathSegments();
        if (rawPath == null || rawPath.isEmpty()) {
            return "";
        }
        return rawPath.get(0);
    }

    /**
     * DeepLinkCallback calls this once the session is ready. The builder already holds the
     * conversations intent, and each subclass starts the stack itself.
     */
    public abstract void addNextIntents(TaskStackBuilder taskStackBuilder);
}
