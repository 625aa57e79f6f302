package lynx.stock.widget.preferences;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;

import com.fenterex.components.CoreComponent;

/**
 * Switch row: Whether the notification light blinks for new messages. The switch's state is kept under the row's key.
 */
public class LEDNotificationPreference extends KikSwitchPreference {

    public LEDNotificationPreference(Context context, AttributeSet attrs) {
        super(context, attrs, null);
    }

    @Override
    public final void inject(CoreComponent component) {
        component.injectLEDNotificationPreference(this);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        return newValue instanceof Boolean;
    }
}
