/*
 * Keeps one shared instance and sends every touch on a text to the parent class's span handling,
 * passing EmojiSpan as the span class.
 */
package lynx.stock.util;

import android.text.Spannable;
import android.view.MotionEvent;
import android.widget.TextView;

import com.zenlafen.stock.emoji.EmojiSpan;

/**
 * Routes taps on a text's emoji and sticker spans to them.
 */
public class SpanTouchMovementMethod extends ClickableSpanMovementMethod {

    private static SpanTouchMovementMethod instance;

    /**
     * Created on the first call; later calls return the same object, so all text views that use it
     * share one movement method.
     */
    public static SpanTouchMovementMethod getInstance() {
        if (instance == null) {
            instance = new SpanTouchMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        return handleSpanTouch(widget, buffer, event, EmojiSpan.class);
    }
}
