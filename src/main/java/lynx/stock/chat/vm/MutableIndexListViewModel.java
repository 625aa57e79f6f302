/*
 * ListViewModel base that gives each created item an Observable<Integer> from a SubjectCache keyed
 * by position; subclasses implement the two-argument createItem. The insert and remove
 * notifications are final and shift the cache before forwarding, so subclasses cannot skip that
 * step.
 */
package lynx.stock.chat.vm;

import lynx.stock.util.SubjectCache;

import rx.Observable;

// Keeps a per-position id observable in step with changes to the list
public abstract class MutableIndexListViewModel<ItemViewModel extends IdentifiedViewModel> extends ListViewModel<ItemViewModel> {

    private SubjectCache idTracker = new SubjectCache();

    protected abstract ItemViewModel createItem(int position, Observable<Integer> idObservable);

    @Override
    protected final ItemViewModel createItem(int position) {
        return createItem(position, idTracker.getSubject(position));
    }

    @Override
    public final void notifyItemInserted(int index) {
        // The cache moves before the superclass hears of the change, so anything that notification
        // triggers sees the shifted positions.
        idTracker.insertSubject(index);
        super.notifyItemInserted(index);
    }

    @Override
    public final void notifyRangeRemoved(int start, int length) {
        idTracker.removeRange(start, length);
        super.notifyRangeRemoved(start, length);
    }

    @Override
    public final void notifyItemRemoved(int index) {
        // A single removal is handled as a range of length one.
        idTracker.removeRange(index, 1);
        super.notifyItemRemoved(index);
    }
}
