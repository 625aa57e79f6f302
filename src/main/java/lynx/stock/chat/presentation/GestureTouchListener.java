package lynx.stock.chat.presentation;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that passes each event and the captured GestureDetector to passTouchToDetector. It holds
 * no presenter reference.
 */
final class GestureTouchListener implements View.OnTouchListener
{
    private final GestureDetector detector;

    private GestureTouchListener(final GestureDetector detector)
    {
        this.detector = detector;
    }

    public static View.OnTouchListener create(final GestureDetector detector)
    {
        return new GestureTouchListener(detector);
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent event)
    {
        return MediaTrayPresenterImpl.passTouchToDetector(detector, event);
    }
}
