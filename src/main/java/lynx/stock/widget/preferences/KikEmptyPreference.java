/*
 * Placeholder row using the empty layout; it is disabled and not selectable, so tapping it does
 * nothing.
 */
package lynx.stock.widget.preferences;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;

import lynx.stock.R;

public class KikEmptyPreference extends Preference {

    public KikEmptyPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutResource(R.layout.preference_layout_empty);
        setEnabled(false);
        setSelectable(false);
    }
}
