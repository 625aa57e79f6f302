package lynx.stock.chat.activity;

import android.app.ProgressDialog;
import android.os.Bundle;

/**
 * An activity that waits on server requests: it shows one wait dialog at a time while a request
 * is out.
 */
public class KikIqActivityBase extends KikActivityBase {
    private ProgressDialog waitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCoreComponent().injectKikIqActivityBase(this);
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
        super.onDestroy();
    }
}
