/*
 * List view model whose items are public group rows.
 */
package lynx.stock.chat.vm.chats.publicgroups;

import lynx.stock.chat.vm.IListViewModel;

public interface IPublicGroupListViewModel extends IListViewModel<IPublicGroupItemViewModel> {
}
