/*
 * For a "settings" deep link, opens a profile screen above the conversations list, flagged to show
 * emoji status when the first path segment says so.
 */
package lynx.stock.deeplinks;

import android.support.v4.app.TaskStackBuilder;

import lynx.stock.chat.activity.KActivityLauncher;
import lynx.stock.chat.fragment.UserProfileFragment;
import lynx.stock.util.DisplayFormatUtil;

public class UserProfileDeepLinkActivity extends DeepLinkActivity {
    @Override
    public final void addNextIntents(TaskStackBuilder taskBuilder) {
        String host = getHostPathSegment("settings", getIntent());
        // Example: a "settings" link with path "/EmojiStatus" sets the flag, since case is
        // ignored. Any other host or segment leaves it false.
        boolean showEmojiStatus = (DisplayFormatUtil.isNullOrEmpty(host) || !host.equalsIgnoreCase("emojistatus")) ? false : true;
        taskBuilder.addNextIntent(KActivityLauncher.launch(new UserProfileFragment.Args().setEmojiStatus(showEmojiStatus), this).setAnimations(0, 0).build());
        taskBuilder.startActivities();
    }
}
