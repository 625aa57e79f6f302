/*
 * Editor action listener for the login form that passes only the action id to the fragment; the
 * text view and key event go no further.
 */
package lynx.stock.chat.fragment;

import android.view.KeyEvent;
import android.widget.TextView;

final class LoginEditorActionListener implements TextView.OnEditorActionListener {
    private final KikLoginFragmentAbstract fragment;

    private LoginEditorActionListener(KikLoginFragmentAbstract fragment) {
        this.fragment = fragment;
    }

    public static TextView.OnEditorActionListener create(KikLoginFragmentAbstract fragment) {
        return new LoginEditorActionListener(fragment);
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // The boolean goes back to Android: true means the action was handled.
        return fragment.onEditorAction(actionId);
    }
}
