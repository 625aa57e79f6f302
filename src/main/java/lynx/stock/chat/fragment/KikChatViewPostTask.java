/*
 * Runnable pairing a KikChatFragment with a View. When run, it calls KikChatFragment.postView on
 * both, so that call can be queued with the values fixed at creation.
 */
package lynx.stock.chat.fragment;

import android.view.View;

final class KikChatViewPostTask implements Runnable {
    private final KikChatFragment fragment;
    private final View view;

    private KikChatViewPostTask(KikChatFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    public static Runnable create(KikChatFragment fragment, View view) {
        return new KikChatViewPostTask(fragment, view);
    }

    @Override
    public final void run() {
        KikChatFragment.postView(this.fragment, this.view);
    }
}
