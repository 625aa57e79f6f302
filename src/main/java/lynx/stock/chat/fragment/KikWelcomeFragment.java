/*
 * Runs the signed-out start screen. onCreateView binds two buttons whose listeners reach
 * openSignUp or openLogIn, and each of those passes a bundle to open, which starts a child screen
 * for a result. Before that, onCreate injects linkManager and asks it for the deep-link session,
 * whose callback sets pendingLink through onSessionChanged. When a child screen succeeds, open
 * reads pendingLink to decide whether to start InternalDeeplinkActivity, then closes this
 * fragment. load and refresh both only clear the shown dialog.
 */
package lynx.stock.chat.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import kik.core.manager.DeepLinkManager;

import lynx.stock.R;
import lynx.stock.chat.activity.KActivityLauncher;
import lynx.stock.deeplinks.InternalDeeplinkActivity;

/**
 * The logged-out intro: sign up or log in. It closes once a screen it opened
 * finishes with a result, as after a log-in or a registration; a deep link opened while signed out
 * is then opened again inside the app (InternalDeeplinkActivity).
 */
public class KikWelcomeFragment extends KikScopedDialogFragment {
    @Inject
    protected DeepLinkManager linkManager;
    /**
     * Only whether this is null matters: the Intent started on success carries no extras, so the
     * path itself is never passed on.
     */
    private String pendingLink;

    /** Opens the intro. */
    public static final class Args extends com.fenterex.ui.fragment.FragmentBase.FragmentBundle {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first: linkManager stays null until this call fills it, and the
        // next line uses it.
        getCoreComponent().injectKikWelcomeFragment(this);
        linkManager.requestSession(DeepLinkSessionCallback.create(this));
    }

    void onSessionChanged(DeepLinkManager.SessionData data) {
        pendingLink = data == null ? null : data.deepLinkPath;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_welcome, container, false);
        view.findViewById(R.id.welcome_sign_up_button).setOnClickListener(WelcomeSignUpListener.create(this));
        view.findViewById(R.id.welcome_log_in_button).setOnClickListener(WelcomeLogInListener.create(this));
        return view;
    }

    /** Sign up. */
    static void openSignUp(KikWelcomeFragment fragment) {
        lynx.stock.util.TypedBundle args = new lynx.stock.util.TypedBundle();
        // Registration is named by its class name in KActivityLauncher's fragment-class extra,
        // unlike log-in, which has its own Args type.
        args.putString(KActivityLauncher.EXTRA_FRAGMENT_CLASS, "lynx.stock.chat.fragment.KikRegistrationFragment");
        fragment.open(args);
    }

    /** Log in. */
    static void openLogIn(KikWelcomeFragment fragment) {
        fragment.open(new KikLoginFragment.Args());
    }

    static void load(KikWelcomeFragment fragment) {
        fragment.dismissAllDialogs();
    }

    static void refresh(KikWelcomeFragment fragment) {
        fragment.dismissAllDialogs();
    }

    void dismissAllDialogs() {
        replaceDialog(null);
    }

    private void open(lynx.stock.util.TypedBundle args) {
        startFragmentForResult(args).addListener(new com.fenterex.events.PromiseCallback<Bundle>() {
            @Override
            public void succeeded(Bundle result) {
                // getActivity() is null once the fragment is detached, so the deep link is opened
                // again only while an activity is still present.
                if (pendingLink != null && getActivity() != null) {
                    startActivity(new android.content.Intent(getActivity(), InternalDeeplinkActivity.class));
                }
                // Only the success callback is overridden, so this screen closes only after a
                // child screen returns a result, whether or not a link was reopened.
                finish();
            }
        });
    }
}
