/*
 * A list item with a name, an id from IdentifiedViewModel, a toggle action and an Observable of
 * its selected state.
 */
package lynx.stock.chat.vm;

import rx.Observable;

public interface SelectableItemViewModel extends IdentifiedViewModel {

    String getName();

    void toggle();

    Observable<Boolean> isSelectedObservable();

}
