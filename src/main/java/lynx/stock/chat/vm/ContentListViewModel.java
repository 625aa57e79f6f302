package lynx.stock.chat.vm;

import rx.Observable;

/**
 * Emits MenuActionHandler values. refreshItems and loadMore are its only inputs.
 */
public interface ContentListViewModel {

    Observable<MenuActionHandler> getItemsObservable();

    void refreshItems();

    void loadMore();

}
