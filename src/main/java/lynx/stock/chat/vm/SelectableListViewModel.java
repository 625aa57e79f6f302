/*
 * A list of selectable items with an overall selected-state Observable and a clearSelection
 * action.
 */
package lynx.stock.chat.vm;

import rx.Observable;

public interface SelectableListViewModel extends IListViewModel<SelectableItemViewModel> {

    Observable<Boolean> getSelectedObservable();

    void clearSelection();

}
