package lynx.stock.widget.preferences;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;

import com.fenterex.components.CoreComponent;

/**
 * Row for the people you blocked. The settings screen that holds the row handles its click through the
 * row's click listener.
 */
public class BlockListPreference extends KikPreference {

    public BlockListPreference(Context context, AttributeSet attrs) {
        super(context, attrs, null);
    }

    @Override
    public final void inject(CoreComponent component) {
        component.injectBlockListPreference(this);
    }

    @Override
    public boolean onPreferenceClick(final Preference preference) {
        return false;
    }
}
