/*
 * Click listener that ignores which view was clicked and, on every click, calls
 * AnimatingSearchBarLayout$3.access$5900 with the owner captured at creation.
 */
package lynx.stock.chat.view;

import android.view.View;

final class SearchBarBackClickListener implements View.OnClickListener {

    private final AnimatingSearchBarLayout$3 owner;

    private SearchBarBackClickListener(AnimatingSearchBarLayout$3 owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(AnimatingSearchBarLayout$3 owner) {
        return new SearchBarBackClickListener(owner);
    }

    @Override
    public final void onClick(View v) {
        AnimatingSearchBarLayout$3.access$5900(owner);
    }
}
