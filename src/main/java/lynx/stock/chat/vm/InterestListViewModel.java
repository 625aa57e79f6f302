/*
 * List view model whose items are interest rows; it adds no members of its own.
 */
package lynx.stock.chat.vm;

public interface InterestListViewModel extends IListViewModel<InterestItemModel> {
}
