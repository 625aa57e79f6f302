/*
 * Identified view model that returns a Completable for its profile action.
 */
package lynx.stock.chat.vm;

import rx.Completable;

public interface ProfileActionModel extends IdentifiedViewModel {
    Completable createAction();
}
