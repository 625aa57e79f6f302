/*
 * Contract for an ordered, size-limited set of selected names, with confirm marks, listener
 * callbacks, and a stream that tells whether the limit is reached.
 */
package lynx.stock.gallery;

import rx.Observable;

public interface SelectionModel {
    int size();

    boolean contains(String name);

    int positionOf(String name);

    boolean select(String name);

    boolean deselect(String name);

    boolean toggle(String name);

    void clear();

    int limit();

    void confirm(String name);

    void removeUnconfirmed();

    interface SelectionListener {
        void onSelectionChanged();

        void onDeselected(String name);
    }

    Observable<Boolean> limitReachedChanges();
}
