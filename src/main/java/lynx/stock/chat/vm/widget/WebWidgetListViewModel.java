package lynx.stock.chat.vm.widget;

import lynx.stock.chat.vm.IListViewModel;

import rx.functions.Func2;

/** The web widget tray: how many items it has and whether a position and offset fall on one. */
public interface WebWidgetListViewModel extends IListViewModel<WebWidgetItemViewModel> {
    Func2<Integer, Float, Boolean> itemCheck();

    int itemCount();
}
