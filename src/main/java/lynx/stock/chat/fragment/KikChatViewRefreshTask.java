/*
 * Runnable that captures a KikChatFragment and a View at creation and, when run, passes both to
 * the static KikChatFragment.refreshView in that order.
 */
package lynx.stock.chat.fragment;

import android.view.View;

final class KikChatViewRefreshTask implements Runnable {
    private final KikChatFragment fragment;
    private final View view;

    private KikChatViewRefreshTask(KikChatFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    public static Runnable create(KikChatFragment fragment, View view) {
        return new KikChatViewRefreshTask(fragment, view);
    }

    @Override
    public final void run() {
        KikChatFragment.refreshView(this.fragment, this.view);
    }
}
