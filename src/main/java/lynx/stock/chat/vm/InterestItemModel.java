/*
 * Selectable interest row with a position and a name, exposing its enabled and selected states as
 * observables.
 */
package lynx.stock.chat.vm;

import rx.Observable;

public interface InterestItemModel extends IdentifiedViewModel {
    boolean isSelected();

    void onSelected();

    Observable<Boolean> observeEnabled();

    Observable<Boolean> observeSelected();

    int getPosition();

    String getName();
}
