/*
 * A dialog with one plain text field, with suggestions turned off, collects the name; its OK
 * button passes the typed text to search, and cancel only closes the dialog. search trims the
 * text, drops empty input, and sends a metrics event before it checks for one's own name and
 * before it asks the roster. The roster fetch answers later through a promise callback: success
 * goes to the fragment, and failure goes to the toast.
 */
package lynx.stock.util;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.InputType;
import android.widget.EditText;
import android.widget.Toast;

import com.fenterex.events.PromiseCallback;
import com.fenterex.sdkutils.PromiseCallbacks;
import com.zenlafen.stock.Mixpanel;

import kik.core.datatypes.Account;
import kik.core.datatypes.Contact;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.RosterStore;
import lynx.stock.R;

/**
 * Asks for a username and looks the person up. The screen that launched the search hears about
 * the person found when it implements Listener; one's own name is ignored and an unknown one is told
 * in a toast.
 */
public final class UsernameSearchLauncher {

    /** Implemented by a screen that opens a chat with the person found. */
    public interface Listener {
        void onUsernameFound(Contact contact);
    }

    private UsernameSearchLauncher() {
    }

    public static void launch(final Fragment fragment, final String source, final Account self, final Context context,
            final RosterStore roster, final Mixpanel metrics, ICommunication communication) {
        final EditText input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        input.setHint(R.string.find_people_search);
        // The field's text is read when OK is pressed, not when the dialog is built, so the search
        // gets what the user typed.
        new AlertDialog.Builder(context)
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) ->
                        search(fragment, source, self, context, roster, metrics, input.getText().toString()))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    static void search(final Fragment fragment, String source, Account self, final Context context,
            RosterStore roster, Mixpanel metrics, String text) {
        // Surrounding spaces are dropped, so "  abc " is looked up as "abc", and input of only
        // spaces stops at the empty check.
        final String username = text.trim();
        if (username.isEmpty()) {
            return;
        }
        // The event is sent before the self check, so a search for one's own name is still
        // counted, while empty input is not counted.
        if (metrics != null) {
            metrics.track("Username Search").put("Source", source).send();
        }
        // The comparison ignores case: typing "ABC" when the account's name is "abc" ends here
        // without a lookup.
        if (self != null && username.equalsIgnoreCase(self.username)) {
            return;
        }
        // A fetch that succeeds with null, or a fragment that does not implement Listener, ends
        // silently with no toast.
        roster.fetchByName(username).addListener(PromiseCallbacks.wrap(new PromiseCallback<Contact>() {
            @Override
            public void succeeded(Contact contact) {
                if (contact != null && fragment instanceof Listener) {
                    ((Listener) fragment).onUsernameFound(contact);
                }
            }

            @Override
            public void failed(Throwable error) {
                notFound(context, username);
            }
        }));
    }

    private static void notFound(Context context, String username) {
        // The formatted string is parsed as HTML, so tags in the format resource show as styling
        // rather than as text.
        String message = context.getString(R.string.format_user_not_found, username);
        Toast.makeText(context, Html.fromHtml(message), Toast.LENGTH_SHORT).show();
    }
}
