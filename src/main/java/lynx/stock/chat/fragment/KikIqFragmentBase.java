package lynx.stock.chat.fragment;

import android.content.DialogInterface;
import android.os.Bundle;

import javax.inject.Inject;

import kik.core.interfaces.ICommunication;

/**
 * A screen that sends requests to the server: it holds the connection and shows a cancellable
 * wait dialog while a request is out.
 */
public abstract class KikIqFragmentBase extends KikScopedDialogFragment {
    @Inject
    public ICommunication _comm;

    private KikDialogFragment waitDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCoreComponent().injectKikIqFragmentBase(this);
    }

    /** Shows an indeterminate wait dialog with the message; cancelling it calls onWaitDialogCancelled. */
    protected void showWaitDialog(String message, boolean cancellable) {
        KikDialogFragment.Builder builder = new KikDialogFragment.Builder()
                .setMessage(message)
                .setCancelable(cancellable)
                .setIndeterminateProgressStyle();
        if (cancellable) {
            builder.setCancelListener(IqWaitDialogCancelListener.create(this));
        }
        waitDialog = builder.build();
        replaceDialog(waitDialog);
    }

    protected void hideWaitDialog() {
        if (waitDialog != null && getCurrentDialog() == waitDialog) {
            replaceDialog(null);
        }
        waitDialog = null;
    }

    /** The user gave up waiting; subclasses drop the request they sent. */
    protected void onWaitDialogCancelled(DialogInterface dialog) {
        waitDialog = null;
    }
}
