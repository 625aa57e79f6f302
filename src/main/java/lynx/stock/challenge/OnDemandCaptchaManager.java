/*
 * Decides whether a captcha url is shown to the user now, rejected, or held until the app next
 * starts. resolve either shows a pre-captcha dialog at once, returns a rejected promise, or saves
 * the url in local storage and returns the shared captchaPromise. On each start event,
 * urlSetListener reads the saved url back and, if conditions allow, shows the dialog, pipes its
 * outcome into captchaPromise and clears the saved url. The dialog's result bundle supplies the
 * url that the returned promise resolves with.
 */
package lynx.stock.challenge;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.fenterex.cards.browser.PreCaptchaDescriptiveDialogFragment;
import com.fenterex.events.EventListener;
import com.fenterex.events.Promise;
import com.fenterex.events.PromiseCallback;
import com.fenterex.events.Promises;
import com.fenterex.events.SubscriptionBag;

import kik.core.interfaces.ICommunication;
import kik.core.interfaces.LifecycleManager;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.StringLookup;

import lynx.stock.chat.KikApplication;
import lynx.stock.chat.activity.FragmentWrapperActivity;
import lynx.stock.chat.fragment.SimpleFragmentWrapperActivity;

/**
 * Shows On Demand Captchas, deferring them until the app can display the dialog.
 */
public final class OnDemandCaptchaManager implements StringLookup {

    private KikApplication application;
    private ICommunication communication;
    private LocalStorage settings;
    private SubscriptionBag subscriptions;
    /**
     * Shared by every deferred resolve call; it is created once in the constructor and fed by
     * whichever dialog urlSetListener later shows.
     */
    private Promise<String> captchaPromise;
    EventListener<Void> urlSetListener = new EventListener<Void>() {
        @Override
        public void onEvent(Object emitter, Void args) {
            String url = settings.getHash("challenge.on.demand.manager.url");
            // While showing is not allowed the url stays saved, so a later start event tries
            // again.
            if (null != url && isCaptchaAllowed()) {
                Promise<String> settable = showCaptchaDialog(url);
                Promises.pipe(settable, captchaPromise);
                // Cleared only after the dialog is shown, so one saved url leads to one dialog.
                settings.setString("challenge.on.demand.manager.url", null);
            }
        }
    };

    public OnDemandCaptchaManager(
                    ICommunication communication,
                    KikApplication application,
                    LocalStorage settings,
                    LifecycleManager lifecycle) {
        captchaPromise = new Promise<>();
        subscriptions = new SubscriptionBag();
        this.application = application;
        this.communication = communication;
        this.settings = settings;
        subscriptions.add(lifecycle.getStartEvents(), urlSetListener);
    }

    /**
     * True only when the user is signed in and an activity is attached, and that activity is a
     * FragmentWrapperActivity, which showCaptchaDialog then casts it to.
     */
    private boolean isCaptchaAllowed() {
        return communication.isSignedIn()
                        && application.isAttached()
                        && application.getActivity() instanceof FragmentWrapperActivity;
    }

    /**
     * Adds the dialog fragment without waiting for it and returns a promise. That promise resolves
     * with the dialog's extra.resultUrl value or fails with the dialog's error. The current
     * fragment's class name is passed as the caller name.
     */
    private Promise<String> showCaptchaDialog(final String url) {
        final Promise<String> promise = new Promise<>();
        FragmentWrapperActivity wrapper = (FragmentWrapperActivity)application.getActivity();
        String title = wrapper.getCurrentFragment().getClass().getSimpleName();
        final PreCaptchaDescriptiveDialogFragment fragment = new PreCaptchaDescriptiveDialogFragment();
        fragment.setArguments(
                new PreCaptchaDescriptiveDialogFragment.Builder()
                        .setUrl(url).setCallerName(title).build()
        );

        FragmentTransaction transaction = wrapper.getSupportFragmentManager().beginTransaction();
        transaction.add(fragment, "challenge.precaptchadialog");
        // commitAllowingStateLoss avoids the IllegalStateException that commit throws once the
        // activity has saved its state.
        transaction.commitAllowingStateLoss();

        fragment.getPromise()
            .addListener(new PromiseCallback<Bundle>()
            {
                @Override
                public final void succeeded(Bundle result)
                {
                    super.succeeded(result);
                    String url = result.getString("extra.resultUrl");
                    // Clears the shown flag that resolve sets on the immediate path; on failure
                    // the flag is left as it was.
                    settings.putBoolean("challenge.OnDemandCaptchaManager.shown", false);
                    promise.resolve(url);
                }

                @Override
                public final void failed(Throwable t)
                {
                    super.failed(t);
                    promise.fail(t);
                }
            });

        return promise;
    }

    @Override
    public final Promise<String> resolve(String url) {
        final Promise<String> promise;

        // Because isCaptchaAllowed also requires a signed-in connection, a connection not signed in
        // always takes the rejected branch.
        if (!communication.isSignedIn() ||
            (application.isAttached() && !(application.getActivity() instanceof SimpleFragmentWrapperActivity))) {

            // Example: signed in, with an attached FragmentWrapperActivity that is not a
            // SimpleFragmentWrapperActivity, the dialog is shown now. Signed in with a
            // SimpleFragmentWrapperActivity, or with no attached activity, takes the deferred
            // branch instead.
            if (isCaptchaAllowed()) {
                settings.putBoolean("challenge.OnDemandCaptchaManager.shown", true);
                promise = showCaptchaDialog(url);
            } else {
                promise = Promises.rejected(new IllegalStateException("Captcha Shown Conditions were not met"));
            }
        } else {
            // Shown later, when the app is started and can display the dialog
            settings.setString("challenge.on.demand.manager.url", url);
            // Every deferred call gets this same promise object, whatever url was passed in.
            promise = captchaPromise;
        }

        return promise;
    }

}
