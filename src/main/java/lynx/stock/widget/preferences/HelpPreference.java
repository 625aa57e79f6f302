/*
 * A settings row that, when clicked, opens the help address from the string resources in whatever
 * app handles ACTION_VIEW. Its fields are filled through CoreComponent injection.
 */
package lynx.stock.widget.preferences;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;
import android.util.AttributeSet;

import com.fenterex.components.CoreComponent;

import kik.core.interfaces.MetricsReporter;
import kik.core.interfaces.UserStore;

import lynx.stock.R;

/**
 * Row that opens the help pages in the browser.
 */
public class HelpPreference extends KikPreference {

    MetricsReporter metricsReporter;
    UserStore userStore;

    public HelpPreference(Context context, AttributeSet attrs) {
        super(context, attrs, null);
    }

    @Override
    public final void inject(CoreComponent component) {
        component.injectHelpPreference(this);
    }

    @Override
    public boolean onPreferenceClick(final Preference preference) {
        // The address is read from resources again on every click.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getContext().getString(R.string.help_url)));
        // Lets startActivity work even when the row's context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
        // True marks the click as handled, so it goes no further.
        return true;
    }
}
