/*
 * Shares one movement method that passes every touch on a text view to the inherited span
 * handling, restricted to ClickableLinkSpan.
 */
package lynx.stock.util;

import android.text.Spannable;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Routes taps on a text's links (ClickableLinkSpan) to them.
 */
public class LinkTouchMovementMethod extends ClickableSpanMovementMethod {

    private static LinkTouchMovementMethod instance;

    /**
     * Created on the first call and then reused, so every text view given it shares one object.
     */
    public static LinkTouchMovementMethod getInstance() {
        if (instance == null) {
            instance = new LinkTouchMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // Returns the inherited handler's result unchanged.
        return handleSpanTouch(widget, buffer, event, ClickableLinkSpan.class);
    }
}
