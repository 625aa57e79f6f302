/*
 * Starts the system email or SMS app with a localized invite text that contains the sender's
 * display name twice and the invite code prefixed by "?". Each method reports whether an activity
 * could be started; only the SMS path shows a toast when none exists.
 */
package lynx.stock.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import lynx.stock.R;

public final class InviteSender {

    public static boolean sendEmailInvite(Context context, String displayName, String emailAddress, String inviteCode) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto",
                emailAddress, null));
        // The address goes both into the mailto URI and into EXTRA_EMAIL, the array form that mail
        // apps read for recipients.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{
                emailAddress
        });
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT,
                context.getString(R.string.invite_friend_email_subject));
        intent.putExtra(
                android.content.Intent.EXTRA_TEXT,
                context.getString(R.string.invite_friend_email_body,
                        displayName, displayName, "?" + inviteCode));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        boolean success;

        try {
            // A chooser with a null title lets the user pick a mail app; ActivityNotFoundException
            // below means nothing was started and false is returned.
            context.startActivity(
                    Intent.createChooser(intent, null));
            success = true;
        } catch (ActivityNotFoundException exception) {
            success = false;
        }
        return success;
    }

    public static boolean sendSmsInvite(Context context, String displayName, String phoneNumber, String inviteCode) {
        // The normalized number feeds both the address extra and the smsto URI so the two agree.
        phoneNumber = PhoneNumberFormatter.normalizePhoneNumber(phoneNumber);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.putExtra("address", phoneNumber);
        intent.putExtra("sms_body", context.getString(
                R.string.invite_friend_sms, displayName, displayName, "?" + inviteCode));
        intent.setData(Uri.parse("smsto:" + phoneNumber));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        boolean success;
        try {
            context.startActivity(intent);
            success = true;
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, context.getResources().getString(R.string.sms_is_not_available), Toast.LENGTH_SHORT).show();
            success = false;
        }
        return success;
    }
}
