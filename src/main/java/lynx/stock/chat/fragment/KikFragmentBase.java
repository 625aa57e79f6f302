/*
 * A base fragment that ties subscriptions to the lifecycle. The lifecycle bag is filled in
 * onCreate and cleared in onDestroy. The foreground bag is filled on every onResume and cleared on
 * every onPause. Subscriptions passed to safeSubscribe are unsubscribed together in onDestroy. It
 * also holds a queue of runnables for the next resume, UI-thread helpers that act only while an
 * activity is attached, and a way to start another fragment for a result.
 */
package lynx.stock.chat.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.inputmethod.InputMethodManager;

import com.fenterex.components.CoreComponent;
import com.fenterex.events.Promise;
import com.fenterex.events.SubscriptionBag;
import com.fenterex.ui.fragment.FragmentBase;

import java.util.Vector;

import lynx.stock.chat.activity.KActivityLauncher;
import lynx.stock.util.ComponentProvider;
import lynx.stock.util.TypedBundle;

public abstract class KikFragmentBase extends FragmentBase {
    /**
     * Checks for an activity again when it runs, because the fragment can detach between posting
     * to the UI thread and the run.
     */
    private final class ActivityAwareRunnable implements Runnable {
        private final Runnable wrapped;

        public ActivityAwareRunnable(Runnable r) {
            wrapped = r;
        }


        @Override
        public final void run() {
            if (getActivity() != null) {
                wrapped.run();
            }
        }
    }
    /**
     * Vector's addElement synchronises on the vector itself, which matches the synchronized block
     * in onResume that copies and empties it.
     */
    private Vector<Runnable> _enqueuedActionsOnResume = new Vector<>();
    private SubscriptionBag _foregroundEventHub = new SubscriptionBag();
    private SubscriptionBag _lifecycleEventHub = new SubscriptionBag();
    private rx.subscriptions.CompositeSubscription _compositeSubscription;
    /**
     * Hook that runs on every resume. Subclasses add subscriptions to the bag, and onPause clears
     * them.
     */
    protected void registerForegroundEvents(SubscriptionBag bag) {

    }

    /**
     * Hook that runs once from onCreate. Its subscriptions last until onDestroy.
     */
    protected void registerLifecycleEvents(SubscriptionBag bag) {

    }

    protected SubscriptionBag getForegroundEventHub() {
        return this._foregroundEventHub;
    }

    protected SubscriptionBag getLifecycleEventHub() {
        return this._lifecycleEventHub;
    }

    public KikFragmentBase() {
        this._compositeSubscription = new rx.subscriptions.CompositeSubscription();
    }

    public CoreComponent getCoreComponent() {
        return ComponentProvider.from(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();

        // Clearing here keeps the next onResume registration from stacking duplicate
        // subscriptions.
        this._foregroundEventHub.clear();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.registerLifecycleEvents(this._lifecycleEventHub);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        this._lifecycleEventHub.clear();
        // After this, rx's CompositeSubscription unsubscribes any subscription added later
        // straight away.
        this._compositeSubscription.unsubscribe();

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    public void onStackedFragmentsPopped() {
    }

    @Override
    public void onResume() {
        super.onResume();
        this.registerForegroundEvents(this._foregroundEventHub);

        // Runs after the foreground events are registered. Each action runs once, and the queue
        // is cleared before the actions run.
        Vector<Runnable> actions;
        synchronized (this._enqueuedActionsOnResume) {
            // Working on a copy lets a runnable enqueue more work while the loop runs. That new
            // work goes into the emptied queue for the next resume.
            actions = new Vector<>(this._enqueuedActionsOnResume);
            this._enqueuedActionsOnResume.clear();
        }
        for(Runnable runnable : actions) {
            runnable.run();
        }
    }

    public void enqueueForOnResume(Runnable runnable) {
        this._enqueuedActionsOnResume.addElement(runnable);
    }

    protected void poppedFragment() {
    }

    public com.fenterex.events.Promise<Bundle> startFragmentForResult(TypedBundle packedBundles) {
        FragmentActivity a = getActivity();
        // With no activity, the caller gets a promise that has already failed instead of an
        // exception.
        if(a != null) {
            return KActivityLauncher.create(packedBundles, a).startForResult();
        } else {
            com.fenterex.events.Promise<Bundle> result = new com.fenterex.events.Promise<>();
            result.fail(new Exception("Unable to start fragment: no activity attached"));
            return result;
        }
    }

    public void runOnUiIfAttached(Runnable runnable) {
        Activity activity = getActivity();
        if (activity != null && runnable != null) {
            // runOnUiThread runs at once when already on the UI thread and otherwise posts the
            // runnable. A null runnable or a missing activity means nothing happens.
            activity.runOnUiThread(new ActivityAwareRunnable(runnable));
        }
    }

    protected void hideKeyboard() {
        Activity activity = getActivity();
        // Without a focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        if (activity != null && activity.getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Returns the same subscription so it can be stored or chained while it is tracked for
     * onDestroy.
     */
    public rx.Subscription safeSubscribe(rx.Subscription subscription) {
        _compositeSubscription.add(subscription);
        return subscription;
    }
}
