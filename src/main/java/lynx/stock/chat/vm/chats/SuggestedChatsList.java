/*
 * List contract for suggested-chat rows: reports whether any rows exist and hides a chat by id.
 */
package lynx.stock.chat.vm.chats;

import lynx.stock.chat.vm.IListViewModel;

import rx.Observable;

public interface SuggestedChatsList extends IListViewModel<SuggestedChatItemViewModel> {

    Observable<Boolean> getHasItems();

    void hideChat(String chatId);
}
