/*
 * Opens an email compose screen with an invite subject and a body built from the signed-in
 * account. inviteText reads the account from the injected UserStore and formats a string resource
 * with the full name twice and then the username. ACTION_SENDTO on a bare mailto: leaves the
 * recipients to the user.
 */
package lynx.stock.widget.preferences;

import android.content.ActivityNotFoundException;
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
 * Row that invites friends by email, with a message that names the user and their username.
 */
public class ShareEmailPreference extends KikPreference {
    @Inject
    protected UserStore settings;

    public ShareEmailPreference(Context context, AttributeSet attrs) {
        super(context, attrs, null);
    }

    @Override
    public final void inject(CoreComponent component) {
        component.injectShareEmailPreference(this);
    }

    private String inviteText(int resId) {
        Account account = settings == null ? null : settings.getCurrentAccount();
        // Null parts become empty before trimming, so no account, or no names, gives an empty name
        // rather than "null".
        String name = account == null ? "" : ((account.firstName == null ? "" : account.firstName) + " "
                + (account.lastName == null ? "" : account.lastName)).trim();
        String username = account == null || account.username == null ? "" : account.username;
        return getContext().getString(resId, name, name, username);
    }

    @Override
    public boolean onPreferenceClick(final Preference preference) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, getContext().getString(R.string.invite_friend_email_subject));
        intent.putExtra(Intent.EXTRA_TEXT, inviteText(R.string.invite_friend_email_body));
        // The new-task flag lets startActivity work even when getContext() is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // When no app handles mailto:, the exception is swallowed and the click still returns
            // true.
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no app on this device can send email
        }
        return true;
    }
}
