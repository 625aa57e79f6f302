/*
 * Builds the back stack for a public-group deep link once the first one-time flag resolves. It
 * adds a group search screen seeded with the referring link and the path segment of a "gs" link.
 * If the flag is false, an intro screen goes on top, and then the stack is started.
 */
package lynx.stock.deeplinks;

import android.support.v4.app.TaskStackBuilder;

import com.fenterex.events.PromiseCallback;

import lynx.stock.R;
import lynx.stock.chat.activity.KActivityLauncher;
import lynx.stock.chat.fragment.PublicGroupIntroFragment;
import lynx.stock.chat.fragment.PublicGroupSearchFragment;
import lynx.stock.util.DisplayFormatUtil;

public class PublicGroupDeepLinkActivity extends DeepLinkActivity {
    @Override
    public final void addNextIntents(final TaskStackBuilder taskBuilder) {
        client.getFlagOne().addListener(new PromiseCallback<Boolean>() {
            @Override
            public void succeeded(Boolean result) {
                // Example: a result of true skips the intro screen, while false adds it as the top
                // screen, which fades out.
                boolean shsowIntro = !result.booleanValue();
                taskBuilder.addNextIntent(KActivityLauncher.launch(new PublicGroupSearchFragment.SearchBundle().setIntroSource(getUsername()).setHashtagSearch(getHostPathSegment("gs", getIntent())), PublicGroupDeepLinkActivity.this).setAnimations(0, 0).build());
                if (shsowIntro) {
                    taskBuilder.addNextIntent(KActivityLauncher.launch(new PublicGroupIntroFragment.IntroBundle().setIntroSource(getUsername()), PublicGroupDeepLinkActivity.this).setAnimations(0, R.anim.fade_out).build());
                }
                // The stack starts only inside succeeded, so until the flag resolves successfully
                // nothing past the base activity opens.
                taskBuilder.startActivities();
            }
        });
    }

    private String getUsername() {
        return DisplayFormatUtil.nullToEmpty(this.linkManager.getSessionData().referringLink);
    }
}
