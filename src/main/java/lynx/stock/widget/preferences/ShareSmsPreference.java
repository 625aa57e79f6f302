/*
 * Opens a text-message composer with no recipient, prefilled with an invite formatted from the
 * signed-in account's full name and username.
 */
package lynx.stock.widget.preferences;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;
import android.util.AttributeSet;

import com.fenterex.components.CoreComponent;

import javax.inject.Inject;

import kik.core.datatypes.Account;
import kik.core.interfaces.UserStore;

import lynx.stock.R;

/**
 * Row that invites friends by text message, with a message that names the user and their username.
 */
public class ShareSmsPreference extends KikPreference {
    @Inject
    protected UserStore settings;

    public ShareSmsPreference(Context context, AttributeSet attrs) {
        super(context, attrs, null);
    }

    @Override
    public final void inject(CoreComponent component) {
        component.injectShareSmsPreference(this);
    }

    private String inviteText(int resId) {
        Account account = settings == null ? null : settings.getCurrentAccount();
        String name = account == null ? "" : ((account.firstName == null ? "" : account.firstName) + " "
                + (account.lastName == null ? "" : account.lastName)).trim();
        String username = account == null || account.username == null ? "" : account.username;
        // The arguments are the full name twice and then the username. A null settings, account or
        // field turns into an empty string.
        return getContext().getString(resId, name, name, username);
    }

    @Override
    public boolean onPreferenceClick(final Preference preference) {
        // smsto: with no number leaves the recipient to the user, and sms_body is the extra that
        // messaging apps read for the prefilled text.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("smsto:"));
        intent.putExtra("sms_body", inviteText(R.string.invite_friend_sms));
        // The flag is needed because getContext() may not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
        return true;
    }
}
