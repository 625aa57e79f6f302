/*
 * Preference screen row built with a null metrics type, so clicks on it are never logged as a used
 * setting.
 */
package lynx.stock.widget.preferences;

import android.content.Context;
import android.util.AttributeSet;

public class KikBasePreferenceScreen extends KikPreferenceScreen {
    public KikBasePreferenceScreen(Context context, AttributeSet attrs) {
        super(context, attrs, null);
    }

    public KikBasePreferenceScreen(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle, null);
    }
}
