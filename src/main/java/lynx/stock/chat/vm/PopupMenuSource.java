package lynx.stock.chat.vm;

import rx.Observable;

/**
 * Emits the MenuActionHandler of a popup menu. onMenuShown and onMenuDismissed are its only inputs.
 */
public interface PopupMenuSource {

    Observable<MenuActionHandler> getMenuObservable();

    void onMenuShown();

    void onMenuDismissed();

}
