/*
 * Keeps a weak reference to the app's last resumed activity, fed by the lifecycle callbacks once
 * register is called on the Application, and passes each resume on to InvocationManager.
 * getCurrentActivity returns null before any resume, after the recorded activity pauses, or once
 * that activity has been garbage collected.
 */
package com.instabug.library.tracking;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.instabug.library.invocation.InvocationManager;

import java.lang.ref.WeakReference;

/**
 * Follows the app's activities so the SDK knows the one in front.
 */
public final class InstabugInternalTrackingDelegate implements Application.ActivityLifecycleCallbacks {

    private static InstabugInternalTrackingDelegate instance;
    /**
     * Weak so that remembering an activity never keeps it in memory after the system drops it.
     */
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);

    public static synchronized InstabugInternalTrackingDelegate getInstance() {
        if (instance == null) {
            instance = new InstabugInternalTrackingDelegate();
        }
        return instance;
    }

    public final void register(Application application) {
        // Unregistering first means that calling register twice still leaves one registration, so
        // the callbacks don't fire twice.
        application.unregisterActivityLifecycleCallbacks(this);
        application.registerActivityLifecycleCallbacks(this);
    }

    public final Activity getCurrentActivity() {
        return currentActivity.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = new WeakReference<>(activity);
        InvocationManager.getInstance().onActivityResumed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Compared by identity; a pause of some other activity leaves the recorded one in place.
        if (currentActivity.get() == activity) {
            currentActivity = new WeakReference<>(null);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
