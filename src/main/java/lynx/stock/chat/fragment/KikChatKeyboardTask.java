/*
 * Runnable that calls showKeyBoard on the captured KikChatFragment with the View captured
 * alongside it, so the call can run later than when the task is created.
 */
package lynx.stock.chat.fragment;

import android.view.View;

final class KikChatKeyboardTask implements Runnable {
    private final KikChatFragment fragment;
    private final View view;

    private KikChatKeyboardTask(KikChatFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    public static Runnable create(KikChatFragment fragment, View view) {
        return new KikChatKeyboardTask(fragment, view);
    }

    @Override
    public final void run() {
        this.fragment.showKeyBoard(this.view);
    }
}
