/*
 * Touch listener that holds a CameraViewImpl, a second OnTouchListener and a GestureDetector, all
 * fixed at creation. On every touch it passes those three plus the touched view and event to the
 * static CameraViewImpl.onTouch, and that call's boolean becomes the consumed result.
 */
package lynx.stock.chat.view;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

final class GestureTouchListener implements View.OnTouchListener {

    private final CameraViewImpl cameraView;
    private final GestureDetector detector;
    private final View.OnTouchListener listener;

    private GestureTouchListener(CameraViewImpl camViewImpl,
                                 View.OnTouchListener onTouchListener,
                                 GestureDetector gestureDetector) {
        this.cameraView = camViewImpl;
        this.listener = onTouchListener;
        this.detector = gestureDetector;
    }

    public static View.OnTouchListener create(CameraViewImpl camViewImpl,
                                              View.OnTouchListener onTouchListener,
                                              GestureDetector gestureDetector) {
        return new GestureTouchListener(camViewImpl, onTouchListener, gestureDetector);
    }

    public boolean onTouch(View view,
                           MotionEvent motionEvent) {
        // Returning false lets Android pass the event on to the view's own onTouchEvent; true
        // marks it consumed here.
        return CameraViewImpl.onTouch(this.cameraView, this.listener, this.detector, view, motionEvent);
    }
}
