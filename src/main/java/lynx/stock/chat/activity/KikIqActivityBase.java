package lynx.stock.chat.activity;

import android.app.ProgressDialog;
import android.os.Bundle;

import com.fenterex.events.SubscriptionBag;

import javax.inject.Inject;

import kik.core.AppComponent;

/**
 * An activity that waits on server requests: it shows one wait dialog at a time while a request
 * is out. It closes when the app is made to quit (a server dialog's FORCEQUIT button).
 */
public class KikIqActivityBase extends KikActivityBase {
    @Inject
    protected AppComponent appComponent;
    private final SubscriptionBag subscriptions = new SubscriptionBag();
    private ProgressDialog waitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCoreComponent().injectKikIqActivityBase(this);
        if (appComponent != null) {
            subscriptions.add(appComponent.getShutdownEvent(), (sender, none) -> runOnUiThread(this::finish));
        }
    }

    public void showWaitDialog(String message) {
        hideWaitDialog();
        waitDialog = new ProgressDialog(this);
        waitDialog.setIndeterminate(true);
        waitDialog.setCancelable(false);
        waitDialog.setMessage(message);
        waitDialog.show();
    }

    public void hideWaitDialog() {
        if (waitDialog != null) {
            waitDialog.dismiss();
            waitDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        hideWaitDialog();
        subscriptions.clear();
        super.onDestroy();
    }
}
