/*
 * Search result row that can report whether it is searchable.
 */
package lynx.stock.chat.vm.chats.search;

public interface IChatSearchResultJoinable extends IChatsSearchResultViewModel {
    boolean isSearchable();
}
