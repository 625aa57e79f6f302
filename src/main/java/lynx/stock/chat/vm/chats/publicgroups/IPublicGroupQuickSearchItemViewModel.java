/*
 * Quick search row: a tag to display, an icon resource and a tap action.
 */
package lynx.stock.chat.vm.chats.publicgroups;

import lynx.stock.chat.vm.IdentifiedViewModel;

public interface IPublicGroupQuickSearchItemViewModel extends IdentifiedViewModel {
    void onTap();

    String getDisplayTag();

    int getIconResId();
}
