/*
 * Click listener that forwards each click to the static access$7600 on PublicGroupSearchFragment.
 * It passes the fragment captured through create and does not use the clicked view.
 */
package lynx.stock.chat.fragment;

import android.view.View;

final class PublicGroupClickListener implements View.OnClickListener {
    public static View.OnClickListener create(final PublicGroupSearchFragment fragment) {
        return new PublicGroupClickListener(fragment);
    }

    private PublicGroupClickListener(final PublicGroupSearchFragment fragment) {
        this.fragment = fragment;
    }

	@Override
    public final void onClick(final View v) {
        PublicGroupSearchFragment.access$7600(fragment);
    }

    private final PublicGroupSearchFragment fragment;
}
