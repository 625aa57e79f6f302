/*
 * Click listener for the default contacts fragment that calls onViewClicked without passing the
 * view, so every view it is attached to gets the same handling.
 */
package lynx.stock.chat.fragment;

import android.view.View;

final class DefaultContactsViewClickListener implements View.OnClickListener {
    private final KikDefaultContactsListFragment fragment;

    private DefaultContactsViewClickListener
            (KikDefaultContactsListFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(KikDefaultContactsListFragment fragment) {
        return new DefaultContactsViewClickListener(fragment);
    }

    @Override
    public final void onClick(View view) {
        fragment.onViewClicked();
    }
}
