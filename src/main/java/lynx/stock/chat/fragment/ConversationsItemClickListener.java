/*
 * Forwards list item clicks to the conversations fragment, passing only the clicked position; the
 * parent view, clicked view and row id stay behind.
 */
package lynx.stock.chat.fragment;

import android.view.View;
import android.widget.AdapterView;

final class ConversationsItemClickListener implements AdapterView.OnItemClickListener {
    private final KikConversationsFragment fragment;

    private ConversationsItemClickListener(KikConversationsFragment fragment) {
        this.fragment = fragment;
    }

    public static AdapterView.OnItemClickListener create(KikConversationsFragment fragment) {
        return new ConversationsItemClickListener(fragment);
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // The position is the adapter index of the tapped row, which the fragment receives as is.
        fragment.onItemClicked(position);
    }
}
