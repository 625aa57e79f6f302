package lynx.stock.deeplinks;

import android.os.Bundle;
import android.support.v4.app.TaskStackBuilder;

import lynx.stock.chat.vm.ListDataSource;
import lynx.stock.util.DisplayFormatUtil;

public class ChatInfoDeepLinkActivity extends DeepLinkActivity {
    ListDataSource viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate so it exists before ChatInfoCallback writes to it.
        this.viewModel = new ListDataSource(this);
    }

    @Override
    public final void addNextIntents(TaskStackBuilder taskStackBuilder) {
        // For a link whose host is "u" and whose path is "/alice", this is "alice".
        String username = getHostPathSegment("u", getIntent());
        // Runs even with no username, and before the lookup, so the profile it opens (at once for a
        // known user) lands over the chat list.
        taskStackBuilder.startActivities();
        if (!DisplayFormatUtil.isNullOrEmpty(username)) {
            this.user.getUserInfoByName(username).distinctUntilChanged().subscribe(ChatInfoCallback.create(this));
        }
    }
}
