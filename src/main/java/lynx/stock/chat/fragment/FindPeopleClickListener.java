/*
 * Routes each click to the conversations fragment's onFindPeopleClicked, the same whichever view
 * fired it; each click makes exactly one call.
 */
package lynx.stock.chat.fragment;

import android.view.View;

final class FindPeopleClickListener implements View.OnClickListener {
    private final KikConversationsFragment fragment;

    private FindPeopleClickListener(KikConversationsFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(KikConversationsFragment fragment) {
        return new FindPeopleClickListener(fragment);
    }

    @Override
    public final void onClick(View view) {
        fragment.onFindPeopleClicked();
    }
}
