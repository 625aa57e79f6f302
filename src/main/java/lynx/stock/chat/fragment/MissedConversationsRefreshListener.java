/*
 * View click listener that holds a MissedConversationsFragment$RefreshCallback rather than a
 * fragment. On any click it passes that callback to the type's static onRefreshClicked, and the
 * clicked view is not used.
 */
package lynx.stock.chat.fragment;

import android.view.View;

final class MissedConversationsRefreshListener implements View.OnClickListener {
    private final MissedConversationsFragment$RefreshCallback callback;

    private MissedConversationsRefreshListener(MissedConversationsFragment$RefreshCallback refreshCallback) {
        this.callback = refreshCallback;
    }

    public static View.OnClickListener create(MissedConversationsFragment$RefreshCallback refreshCallback) {
        return new MissedConversationsRefreshListener(refreshCallback);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        MissedConversationsFragment$RefreshCallback.onRefreshClicked(this.callback);
    }
}
