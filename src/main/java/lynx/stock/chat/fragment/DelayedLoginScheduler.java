package lynx.stock.chat.fragment;

import android.os.Handler;
import android.os.Looper;

/**
 * A log-in put off until the keyboard has closed, so the wait dialog does not jump with it.
 */
final class DelayedLoginScheduler {
    static final long DELAY_MS = 200L;
    private final KikLoginFragmentAbstract fragment;

    DelayedLoginScheduler(KikLoginFragmentAbstract fragment) {
        this.fragment = fragment;
    }

    void schedule() {
        new Handler(Looper.getMainLooper()).postDelayed(LoginDelayedRunnable.create(this), DELAY_MS);
    }

    void runDelayedLogin() {
        if (fragment.getActivity() != null) {
            fragment.onLoginClicked();
        }
    }
}
