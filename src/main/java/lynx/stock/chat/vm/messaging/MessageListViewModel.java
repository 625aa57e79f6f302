package lynx.stock.chat.vm.messaging;

import lynx.stock.chat.vm.IListViewModel;
import lynx.stock.chat.vm.MessageScrollState;
import lynx.stock.chat.vm.SelectionListener;

import rx.Observable;

/**
 * Loading is set imperatively, while list state is exposed as Observables. refresh, loadMore,
 * retry and clear are commands with no return value.
 */
public interface MessageListViewModel extends IListViewModel<IMessageViewModel> {
    void setLoading(boolean loading);

    Observable<Boolean> isRefreshing();

    Observable<Boolean> isEmpty();

    Observable<Boolean> canLoadMore();

    Observable<Boolean> isScrolling();

    Observable<Integer> getUnreadCount();

    Observable<String> getHeader();

    void refresh();

    void loadMore();

    void clear();

    SelectionListener getSelectionListener();

    Observable<Boolean> hasError();

    void retry();

    /** The position the list scrolls to: the newest message while the list follows the chat. */
    Observable<Integer> smoothScrollToPosition();

    /** The chat is with someone not yet in the roster: the user has to accept them first. */
    Observable<Boolean> needAuthorize();

    /** The list follows new messages while the user has not scrolled away from the bottom. */
    Observable<Boolean> autoScroll();

    /** Closes every opened bubble. */
    void hideAll();

    /** Where the list came to rest; the recycler view reports each visible range to it. */
    MessageScrollState getState();
}
