package lynx.stock.util;

import android.graphics.Color;
import android.widget.TextView;

/**
 * Settles a text view after its spans are set: taps on its links paint no selection highlight.
 */
public final class TextViewHelper {

    private TextViewHelper() {
    }

    public static void apply(TextView view) {
        view.setHighlightColor(Color.TRANSPARENT);
    }
}
