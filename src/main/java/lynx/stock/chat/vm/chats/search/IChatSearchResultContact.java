package lynx.stock.chat.vm.chats.search;

import rx.Observable;

/**
 * A single search result of type contact
 */
public interface IChatSearchResultContact extends IChatsSearchResultViewModel {
    /**
     * @return > An observable that emits true if the user associated with this result is a contact
     */
    Observable<Boolean> isContact();
}
