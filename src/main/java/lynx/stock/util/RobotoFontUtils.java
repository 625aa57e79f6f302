package lynx.stock.util;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Sets a text view's Roboto weight, from the platform's Roboto families.
 */
public final class RobotoFontUtils {

    /** The weights a view can ask for in its robotoWeight attribute; NONE keeps its typeface. */
    public enum Type {
        NONE(null),
        BLACK("sans-serif-black"),
        CONDENSED("sans-serif-condensed"),
        LIGHT("sans-serif-light"),
        MEDIUM("sans-serif-medium"),
        THIN("sans-serif-thin");

        private final String family;

        Type(String family) {
            this.family = family;
        }
    }

    private RobotoFontUtils() {
    }

    /** Gives the view the weight's typeface in the given style (bold, italic, ...). */
    public static void applyTypeface(TextView view, Type type, int style) {
        if (type == null || type.family == null) {
            return;
        }
        view.setTypeface(Typeface.create(type.family, style), style);
    }

    public static void applyFont(TextView view, Type type, int style) {
        applyTypeface(view, type, style);
    }
}
