/*
 * A ViewPager that changes pages from its own fling detection instead of the default drag paging.
 * Every touch event, including those seen while intercepting, goes to a GestureDetectorCompat. A
 * fast horizontal fling moves one page, and a fast upward fling fires an event on a stream.
 * setGestureDisabled stops feeding the detector, but onTouchEvent still consumes every event.
 */
package lynx.stock.widget;

import android.content.Context;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.fenterex.events.EventSource;
import com.fenterex.events.EventStream;

public class VelocityControlledViewPager extends ViewPager implements GestureDetector.OnGestureListener {

    private final EventSource<Void> flingSubject = new EventSource<Void>(this);
    private final GestureDetectorCompat gestureDetector;
    private boolean gestureDisabled;

    public VelocityControlledViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetectorCompat(context, this);
    }

    public VelocityControlledViewPager(Context context) {
        this(context, null);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // super is never called here, so ViewPager's own drag interception doesn't run. Returning
        // false leaves touches to the children while the detector still sees the stream.
        onTouchEvent(ev);
        return false;
    }

    public final void setGestureDisabled(boolean gestureDisabled) {
        this.gestureDisabled = gestureDisabled;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // The threshold is 2000 px/s. A positive velocityX (finger moving right) goes back one
        // page unless on page 0; a negative one goes forward unless on the last page, which needs
        // a non-null adapter. Example: velocityX -2500 on page 2 of 5 selects page 3.
        if (Math.abs(velocityX) > 2000) {
            if (velocityX > 0 && getCurrentItem() != 0) {
                setCurrentItem(getCurrentItem() - 1);
            } else if (velocityX < 0 && getCurrentItem() != (getAdapter().getCount() - 1))  {
                setCurrentItem(getCurrentItem() + 1);
            }
        } else if (velocityY < -2000) {
            flingSubject.fire(null);
        }

        return false;
    }

    public final EventStream<Void> getFlingSubject() {
        return flingSubject.getEventStream();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!this.gestureDisabled) {
            gestureDetector.onTouchEvent(ev);
        }

        // Always returns true so the pager keeps getting the rest of the gesture.
        // super.onTouchEvent is never called, so built-in dragging never happens.
        return true;
    }
}
