package lynx.stock.deeplinks;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import kik.core.manager.DeepLinkManager;

import lynx.stock.R;
import lynx.stock.chat.CoreComponentProvider;

/**
 * Shows a spinner while the deep link session is re-initialized, then relaunches
 * the resolved link inside this app or finishes after a timeout.
 */
public class InternalDeeplinkActivity extends Activity {
    @Inject
    protected DeepLinkManager linkManager;
    ProgressBar spinner;
    Timer timeoutTimer;
    Timer spinnerTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.internal_deeplink_activity);
        this.spinner = (ProgressBar) findViewById(R.id.deeplink_spinner);
        ((CoreComponentProvider) getApplication()).getCoreComponent().injectInternalDeeplinkActivity(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Any earlier timer is cancelled first so a restart does not leave an old timeout that
        // finishes the activity.
        if (this.spinnerTimer != null) {
            this.spinnerTimer.cancel();
        }
        this.spinnerTimer = new Timer();
        // The spinner appears only if the session takes longer than 300 ms. After 5000 ms the
        // activity finishes.
        this.spinnerTimer.schedule(new RunOnUiThreadTask(ShowSpinnerRunnable.create(this)), 300);
        if (this.timeoutTimer != null) {
            this.timeoutTimer.cancel();
        }
        this.timeoutTimer = new Timer();
        this.timeoutTimer.schedule(new RunOnUiThreadTask(DismissAndFinishRunnable.create(this)), 5000);
        // Must come after both timers exist, because DeferredLinkRelaunchCallback cancels them and
        // a null timer would throw.
        this.linkManager.reinitWithIntent(DeferredLinkRelaunchCallback.create(this), getIntent(), this);
    }

    @Override
    public void onStop() {
        // onStart schedules fresh timers, so both are cancelled here.
        if (this.spinnerTimer != null) {
            this.spinnerTimer.cancel();
        }
        if (this.timeoutTimer != null) {
            this.timeoutTimer.cancel();
        }
        super.onStop();
    }

    @Override
    public void onNewIntent(Intent intent) {
        setIntent(intent);
    }

    private final class RunOnUiThreadTask extends TimerTask {
        Runnable action;

        RunOnUiThreadTask(Runnable r) {
            this.action = r;
        }

        @Override
        public final void run() {
            // Timer tasks run on a background thread. Views and finish() must run on the UI
            // thread.
            InternalDeeplinkActivity.this.runOnUiThread(this.action);
        }
    }
}
