/*
 * A settings row that, when clicked, opens the community guidelines address from the string
 * resources in whatever app handles ACTION_VIEW; its dependencies come through CoreComponent
 * injection.
 */
package lynx.stock.widget.preferences;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;
import android.util.AttributeSet;

import com.fenterex.components.CoreComponent;

import lynx.stock.R;

/**
 * Row that opens the community guidelines in the browser.
 */
public class CommunityGuideLinesPreference extends KikPreference {

    public CommunityGuideLinesPreference(Context context, AttributeSet attrs) {
        super(context, attrs, null);
    }

    @Override
    public final void inject(CoreComponent component) {
        component.injectCommunityGuideLinesPreference(this);
    }

    @Override
    public boolean onPreferenceClick(final Preference preference) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getContext().getString(R.string.community_guidelines_url)));
        // Lets startActivity work even when the row's context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
        // True marks the click as handled.
        return true;
    }
}
