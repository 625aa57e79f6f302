/*
 * setInvocationEvents replaces the whole trigger set. It stops and drops every detector, builds
 * one per event with an Invoker that records that event and calls Instabug.invoke, then starts
 * them all. onActivityResumed must run for each resumed activity. It restarts the floating bar and
 * wraps the window callback in a proxy once. The swipe and bar fields point at detectors in the
 * same list, so the resume hook can reach them.
 */
package com.instabug.library.invocation;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.Window;

import com.instabug.library.Instabug;
import com.instabug.library.InstabugFeedbackActivity;
import com.instabug.library.invocation.trigger.FloatingBar;
import com.instabug.library.invocation.trigger.InputDetector;
import com.instabug.library.invocation.trigger.ShakeDetector;
import com.instabug.library.invocation.trigger.TwoFingerSwipeDetector;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the triggers the app chose and opens the SDK when one fires, remembering which. The
 * two-finger swipe reads the touches of each activity the app shows; the floating bar is put on
 * each.
 */
public final class InvocationManager {

    private static InvocationManager instance;
    private final InvocationSettings invocationSettings = new InvocationSettings();
    private final List<InputDetector> detectors = new ArrayList<>();
    /**
     * Only invoke writes this. It stays NONE until the first invocation and keeps the last event
     * afterwards.
     */
    private InstabugInvocationEvent currentInvocationEvent = InstabugInvocationEvent.NONE;
    private TwoFingerSwipeDetector swipeDetector;
    private FloatingBar floatingBar;

    public static synchronized InvocationManager getInstance() {
        if (instance == null) {
            instance = new InvocationManager();
        }
        return instance;
    }

    public final InvocationSettings getInvocationSettings() {
        return invocationSettings;
    }

    public final InstabugInvocationEvent getCurrentInvocationEvent() {
        return currentInvocationEvent;
    }

    /**
     * The Invoker ignores any attachments it is given and records only the event it was made for.
     */
    private Invoker invokerFor(final InstabugInvocationEvent event) {
        return new Invoker() {
            @Override
            public void invoke(Uri... attachments) {
                InvocationManager.this.invoke(event);
            }
        };
    }

    /**
     * Stops the triggers running and starts those of the events given.
     */
    public final void setInvocationEvents(Context context, InstabugInvocationEvent... events) {
        for (InputDetector detector : detectors) {
            detector.stop();
        }
        detectors.clear();
        // Proxies installed earlier read this field on every touch, so they stop feeding the swipe
        // until a new detector is set here.
        swipeDetector = null;
        floatingBar = null;
        // A repeated event adds another detector, and for the swipe and the bar the field keeps
        // only the last one. NONE starts nothing, so passing only NONE, or no events, stops every
        // trigger.
        for (InstabugInvocationEvent event : events) {
            switch (event) {
                case SHAKE:
                    detectors.add(new ShakeDetector(context, invokerFor(event)));
                    break;
                case TWO_FINGER_SWIPE_LEFT:
                    swipeDetector = new TwoFingerSwipeDetector(context, invokerFor(event));
                    detectors.add(swipeDetector);
                    break;
                case FLOATING_BUTTON:
                    floatingBar = new FloatingBar(invokerFor(event));
                    detectors.add(floatingBar);
                    break;
                default:
                    break;
            }
        }
        for (InputDetector detector : detectors) {
            detector.start();
        }
    }

    public final void invoke(InstabugInvocationEvent event) {
        // The event is stored before Instabug.invoke, so it is already current while that call
        // runs.
        currentInvocationEvent = event;
        Instabug.invoke();
    }

    /**
     * Puts the floating bar on the activity and reads its touches for the two-finger swipe; the
     * SDK's own activity is left alone.
     */
    public final void onActivityResumed(Activity activity) {
        if (activity instanceof InstabugFeedbackActivity) {
            return;
        }
        if (floatingBar != null) {
            floatingBar.start();
        }
        final Window.Callback original = activity.getWindow().getCallback();
        // A window whose callback is already a proxy, from here or elsewhere, is left as it is.
        // Otherwise each resume would add another layer, and every touch would reach the detector
        // once per layer.
        if (original == null || Proxy.isProxyClass(original.getClass())) {
            return;
        }
        activity.getWindow().setCallback((Window.Callback) Proxy.newProxyInstance(Window.Callback.class.getClassLoader(),
                new Class[]{Window.Callback.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        // Only touch dispatch is inspected. Each call, a touch included, is then
                        // passed on to the original callback with its own return value.
                        if ("dispatchTouchEvent".equals(method.getName()) && swipeDetector != null) {
                            swipeDetector.handleTouch((MotionEvent) args[0]);
                        }
                        try {
                            return method.invoke(original, args);
                        } catch (java.lang.reflect.InvocationTargetException e) {
                            // Rethrows the callback's own exception instead of the reflection
                            // wrapper, so callers see the same error as without the proxy.
                            throw e.getCause();
                        }
                    }
                }));
    }
}
