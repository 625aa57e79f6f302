package lynx.stock.widget.preferences;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;

import com.fenterex.components.CoreComponent;

/**
 * Switch row: Whether your phone contacts are matched to find friends. The switch's state is kept under the row's key.
 */
public class UsePhoneContactsPreference extends KikSwitchPreference {

    public UsePhoneContactsPreference(Context context, AttributeSet attrs) {
        super(context, attrs, null);
    }

    @Override
    public final void inject(CoreComponent component) {
        component.injectUsePhoneContactsPreference(this);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        return newValue instanceof Boolean;
    }
}
