package lynx.stock.chat.vm.chats.search;

import lynx.stock.chat.vm.IListViewModel;
import lynx.stock.chat.vm.IdentifiedViewModel;

import rx.Observable;

/**
 * Abstraction of a list whose contents are the result of searching through available chats
 */
public interface IChatSearchResultList<ItemViewModel extends IdentifiedViewModel> extends IListViewModel<ItemViewModel>{
    /**
     * Both answers arrive as observables, so callers subscribe to them instead of reading a value
     * directly.
     */
    Observable<Integer> observeResultCount();

    Observable<Boolean> isEmpty();

    /** The position the result list scrolls to as new results arrive. */
    Observable<Integer> scrollToPosition();
}
