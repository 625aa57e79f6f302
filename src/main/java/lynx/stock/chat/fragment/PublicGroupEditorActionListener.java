/*
 * Editor-action listener that passes the text view, action id and key event unchanged to the
 * static access$6900 on PublicGroupSearchFragment. It returns that method's result, which tells
 * the framework whether the action was consumed.
 */
package lynx.stock.chat.fragment;

import android.view.KeyEvent;
import android.widget.TextView;

final class PublicGroupEditorActionListener implements TextView.OnEditorActionListener {
    private final PublicGroupSearchFragment fragment;

    private PublicGroupEditorActionListener(final PublicGroupSearchFragment fragment)
    {
        this.fragment = fragment;
    }

    public static TextView.OnEditorActionListener create(final PublicGroupSearchFragment fragment) {
        return new PublicGroupEditorActionListener(fragment);
    }

	@Override
    public final boolean onEditorAction(final TextView v, final int n, final KeyEvent event) {
        return PublicGroupSearchFragment.access$6900(fragment, v, n, event);
    }
}
