/*
 * Delegates keyboard editor actions from a text field to the default contacts fragment, passing
 * the text view, action id and key event on unchanged.
 */
package lynx.stock.chat.fragment;

import android.view.KeyEvent;
import android.widget.TextView;

final class DefaultContactsEditorActionListener implements TextView.OnEditorActionListener {
    private final KikDefaultContactsListFragment fragment;

    private DefaultContactsEditorActionListener(KikDefaultContactsListFragment fragment) {
        this.fragment = fragment;
    }

    public static TextView.OnEditorActionListener create(KikDefaultContactsListFragment fragment) {
        return new DefaultContactsEditorActionListener(fragment);
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // The fragment's return value goes back to Android: true marks the action handled. event
        // can be null when the action did not come from a key press.
        return fragment.onEditorAction(textView, actionId, event);
    }
}
