/*
 * A read interface for a list of identified item view models. getItem and getCount give the
 * current contents, and changes emits ListChange events that say how the list moved, grew, shrank,
 * changed or was rebuilt.
 */
package lynx.stock.chat.vm;

import rx.Observable;

public interface IListViewModel<ItemViewModel extends IdentifiedViewModel> extends ComponentLifecycle {
    enum ChangeType {
        Moved,
        Inserted,
        Removed,
        Reloaded,
        Modified;
    }

    final class ListChange {

        protected static ListChange moved(int fromPosition, int toPosition) {
            return new ListChange(ChangeType.Moved, fromPosition, toPosition);
        }

        /**
         * Inserts and modifications carry the same index in both fields.
         */
        protected static ListChange inserted(int position) {
            return new ListChange(ChangeType.Inserted, position, position);
        }

        /**
         * For a removal the second value holds the size after removal, not a position, so check
         * type before reading newPosition.
         */
        protected static ListChange removed(int position, int newCount) {
            return new ListChange(ChangeType.Removed, position, newCount);
        }

        protected static ListChange modified(int position) {
            return new ListChange(ChangeType.Modified, position, position);
        }

        /**
         * A reload carries -1 in both fields because no single row is affected.
         */
        protected static ListChange reloaded() {
            return new ListChange(ChangeType.Reloaded, -1, -1);
        }

        private ListChange(ChangeType type, int position, int newPosition) {
            this.type = type;
            this.position = position;
            this.newPosition = newPosition;
        }

        public final ChangeType type;
        public final int position;
        public final int newPosition;
    }

    ItemViewModel getItem(int position);

    int getCount();

    Observable<ListChange> changes();
}
