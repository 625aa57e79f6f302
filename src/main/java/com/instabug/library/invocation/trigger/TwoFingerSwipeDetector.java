package com.instabug.library.invocation.trigger;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.GestureDetectorCompat;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.instabug.library.invocation.Invoker;
import com.instabug.library.util.InstabugSDKLogger;

/**
 * Responsible for invoking the SDK if the user swipes left with two fingers.
 */
public final class TwoFingerSwipeDetector implements InputDetector<MotionEvent> {
    private Context context;
    private Invoker invoker;

    private boolean twoFingersDown = false;

    /**
     * Listener to detect two-finger swipes.
     */
    private SwipeListener listener;
    /**
     * Gesture detector to handle the motion event.
     */
    private GestureDetectorCompat gestureDetector;


    public TwoFingerSwipeDetector(Context context, Invoker invoker) {
        this.context = context;
        this.invoker = invoker;
    }

    @Override
    public final void start() {
        // Builds a fresh listener and detector on each start(). handleTouch does nothing before
        // start() and after stop().
        listener = new SwipeListener();
        gestureDetector = new GestureDetectorCompat(context, listener);
    }

    /**
     * Check if composed of enough actions, send it down for handling.
     *
     * @param event the event to be handled.
     */
    public final void handleTouch(MotionEvent event) {
        if (gestureDetector != null) {
            // ACTION_MASK strips the pointer index, so multi-touch events match the plain action
            // constants.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_MOVE:
                    // Single-finger moves never reach the detector. A move with two or more
                    // fingers sets the flag and then falls through.
                    if (event.getPointerCount() >= 2) {
                        twoFingersDown = true;
                    } else {
                        return;
                    }
                // ACTION_MOVE falls through to this case on purpose. Every other action reaches
                // the detector unchanged.
                default:
                    gestureDetector.onTouchEvent(event);
            }
        }
    }

    @Override
    public final void stop() {
        listener = null;
        gestureDetector = null;
    }

    /**
     *  Listener called by the gesture detector to check for two-finger swipes.
     */
    final class SwipeListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean swipeLeft = false;
            if (e1 != null && e2 != null) {
                // A left swipe moves left at least as far as it moves vertically. Example: x goes
                // from 300 to 100 and y from 50 to 120, so it counts (200 >= 70).
                swipeLeft = e1.getX() > e2.getX()
                        && e1.getX() - e2.getX() >= Math.abs(e1.getY() - e2.getY());
            }
            if (swipeLeft) {
                if (twoFingersDown) {
                    InstabugSDKLogger.d(this, "Two fingers swiped left, invoking SDK");
                    invoker.invoke(new Uri[0]);
                }
            }
            twoFingersDown = false; // whatever has happened, the fingers must be up.

            return false; // do not consume the event.
        }
    }
}
