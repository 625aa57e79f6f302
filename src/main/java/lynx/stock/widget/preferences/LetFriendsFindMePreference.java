package lynx.stock.widget.preferences;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;

import com.fenterex.components.CoreComponent;

/**
 * Switch row: Whether people who have your phone number can find you. The switch's state is kept under the row's key.
 */
public class LetFriendsFindMePreference extends KikSwitchPreference {

    public LetFriendsFindMePreference(Context context, AttributeSet attrs) {
        super(context, attrs, null);
    }

    @Override
    public final void inject(CoreComponent component) {
        component.injectLetFriendsFindMePreference(this);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        return newValue instanceof Boolean;
    }
}
