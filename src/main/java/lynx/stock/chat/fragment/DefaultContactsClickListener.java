/*
 * Forwards clicks to the default contacts fragment together with the clicked view, so the fragment
 * can tell which view fired when this listener is set on more than one.
 */
package lynx.stock.chat.fragment;

import android.view.View;

final class DefaultContactsClickListener implements View.OnClickListener {
    private final KikDefaultContactsListFragment fragment;

    private DefaultContactsClickListener(KikDefaultContactsListFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(KikDefaultContactsListFragment fragment) {
        return new DefaultContactsClickListener(fragment);
    }

    @Override
    public final void onClick(View view) {
        fragment.onContactsClick(view);
    }
}
