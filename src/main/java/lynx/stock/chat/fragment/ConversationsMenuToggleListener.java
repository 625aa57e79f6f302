/*
 * Relays the floating action menu's open and close toggles to the conversations fragment, one call
 * per toggle, carrying the new state.
 */
package lynx.stock.chat.fragment;

import com.github.clans.fab.FloatingActionMenu;

final class ConversationsMenuToggleListener implements FloatingActionMenu.OnMenuToggleListener {
    private final KikConversationsFragment fragment;

    private ConversationsMenuToggleListener(KikConversationsFragment fragment) {
        this.fragment = fragment;
    }

    public static FloatingActionMenu.OnMenuToggleListener create(KikConversationsFragment fragment) {
        return new ConversationsMenuToggleListener(fragment);
    }

    @Override
    public final void onMenuToggle(boolean flag) {
        // flag is the state the menu library reports after toggling: true when the menu opens,
        // false when it closes.
        fragment.onMenuToggled(flag);
    }
}
