/*
 * Base for preregistration fragments: it receives its services by member injection in onCreate and
 * gives subclasses two UI helpers. hideViews hides views on the UI thread through
 * runOnUiIfAttached. showDialog builds a titled, HTML-linkified dialog whose button and cancel
 * behavior depend on the button action. The dismiss path hands orientation back to the user, while
 * the force-quit path makes the dialog non-cancelable and calls connection.forceQuit().
 */
package lynx.stock.chat.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.zenlafen.stock.Mixpanel;

import javax.inject.Inject;

import kik.core.Analytics;
import kik.core.AppComponent;
import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.StringResolver;
import kik.core.interfaces.UserStore;
import kik.core.net.outgoing.CustomDialogDescriptor;
import lynx.stock.util.GifWidgetResourceProvider;
import lynx.stock.util.ViewUtils;

public abstract class KikPreregistrationFragmentBase extends KikIqFragmentBase {

    protected @Inject ExperimentManager settings;
    protected @Inject Mixpanel mixpanel;
    protected @Inject StringResolver stringResolver;
    protected @Inject UserStore userStore;
    protected @Inject LocalStorage storage;
    protected @Inject Analytics analytics;
    protected @Inject GifWidgetResourceProvider resources;
    protected @Inject ICommunication communication;
    protected @Inject AppComponent connection;

    /**
     * State for subclasses; this class neither reads nor writes errorMessage or
     * registrationStarted.
     */
    protected String errorMessage;
    protected boolean registrationStarted = false;

    /**
     * Subclasses return the id of the layout resource they use.
     */
    protected abstract int getLayoutResource();

    protected CustomDialogDescriptor.ButtonAction buttonAction;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to follow super.onCreate; until this call every @Inject field above is
        // null.
        getCoreComponent().injectKikPreregistrationFragmentBase(this);
    }

    protected final void hideViews(final View... views) {
        // The hide only happens if the fragment is attached, so a call after detach hides nothing.
        runOnUiIfAttached(new Runnable() {
            @Override
            public void run() {
                ViewUtils.setVisible(false, views);
            }
        });
    }

    protected final void showDialog(String headerMessage, String bodyMessage,
                                          String buttonText, CustomDialogDescriptor.ButtonAction action) {

        KikDialogFragment.Builder builder = new KikDialogFragment.Builder()
                .setTitle(headerMessage)
                .setMessage(bodyMessage)
                .setLinkify(KikDialogFragment.LinkifyType.HTML);

        // Any other action, including null, matches neither branch, and no dialog is shown.
        if (action == CustomDialogDescriptor.ButtonAction.DISMISS) {
            // 2 == ActivityInfo.SCREEN_ORIENTATION_USER
            DialogInterface.OnClickListener listener = (dialogInterface, which) -> {
                // The current dialog is cleared before orientation is handed back.
                replaceDialog(null);
                getActivity().setRequestedOrientation(2);
            };
            DialogInterface.OnCancelListener cancelListener = dialogInterface -> {
                if (getActivity() != null) {
                    getActivity().setRequestedOrientation(2);
                }
            };

            // The dialog is cancelable, so back or an outside tap runs cancelListener, which also
            // restores orientation but checks for the activity first.
            builder.setDialogCancelable(true).setCancelListener(cancelListener);
            displayDialog(builder, listener, buttonText);
        }
        else if (action == CustomDialogDescriptor.ButtonAction.FORCEQUIT) {
            // The dialog is non-cancelable and has no cancel listener, so its button is the only
            // way out.
            builder.setDialogCancelable(false).setCancelListener(null);
            displayDialog(builder, (dialogInterface, which) -> connection.forceQuit(), buttonText);
        }
    }
}
