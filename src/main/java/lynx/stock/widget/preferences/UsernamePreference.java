/*
 * Shows the signed-in account's username in the row and opens the user's own profile on click.
 * Unlike the name row, it subscribes to no changes, so the text is reread only when the row is
 * bound again.
 */
package lynx.stock.widget.preferences;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.fenterex.components.CoreComponent;

import javax.inject.Inject;

import kik.core.datatypes.Account;
import kik.core.interfaces.UserStore;

import lynx.stock.R;
import lynx.stock.chat.activity.KActivityLauncher;
import lynx.stock.chat.fragment.UserProfileFragment;

/**
 * Row that shows the current account's username, which can't be changed: a click opens the own
 * profile (the screen the settings link opens).
 */
public class UsernamePreference extends KikPreference {
    @Inject
    protected UserStore settings;

    public UsernamePreference(Context context, AttributeSet attrs) {
        super(context, attrs, null);
        // This layout supplies the preference_current text view that onBindView fills.
        setLayoutResource(R.layout.preference_layout_modal);
    }

    @Override
    public final void inject(CoreComponent component) {
        component.injectUsernamePreference(this);
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        // settings must be injected before the first bind, or this line throws.
        final Account account = settings.getCurrentAccount();
        final TextView currentView = (TextView) view.findViewById(R.id.preference_current);
        // A layout without the text view, or no signed-in account, leaves the text as it was.
        if (currentView != null && account != null) {
            currentView.setText(account.username);
        }
    }

    @Override
    public boolean onPreferenceClick(final Preference preference) {
        KActivityLauncher.launch(new UserProfileFragment.Args(), getContext()).start();
        return false;
    }
}
