package lynx.stock.widget.preferences;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;

import com.fenterex.components.CoreComponent;

/**
 * Switch row: Whether messages from people you don't know notify you. The switch's state is kept under the row's key.
 */
public class NotifyNewPeoplePreference extends KikSwitchPreference {

    public NotifyNewPeoplePreference(Context context, AttributeSet attrs) {
        super(context, attrs, null);
    }

    @Override
    public final void inject(CoreComponent component) {
        component.injectNotifyNewPeoplePreference(this);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        return newValue instanceof Boolean;
    }
}
