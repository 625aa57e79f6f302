package lynx.stock.chat.vm.widget;

import kik.core.datatypes.StickerPack;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * A pack's row in the sticker settings list, which the user can drag to reorder; while the list
 * moves a row it is disabled.
 */
public abstract class StickerTabViewModel extends AbstractStickerSettingsListItemViewModel {
    private final BehaviorSubject<Boolean> dragging = BehaviorSubject.create(false);
    private final BehaviorSubject<Boolean> enabled = BehaviorSubject.create(true);
    protected final StickerPackListViewModel list;

    protected StickerTabViewModel(StickerPack pack, StickerPackListViewModel list) {
        super(pack);
        this.list = list;
    }

    public void startDrag() {
        dragging.onNext(true);
    }

    public void endDrag() {
        dragging.onNext(false);
    }

    public void setEnabled(boolean value) {
        enabled.onNext(value);
    }

    public Observable<Boolean> isDragging() {
        return dragging;
    }

    public Observable<Boolean> isEnabled() {
        return enabled;
    }

    /** Shown and clickable unless the list is working on the row. */
    public Observable<Boolean> visible() {
        return enabled;
    }

    /** A long press picks the row up for dragging. */
    public boolean onItemLongClick() {
        list.onDragStarted(list.getItems().indexOf(this));
        return true;
    }

    /** The row's elevation: raised while dragged. */
    public Observable<Float> elevation() {
        return dragging.map(d -> d ? 8f : 0f);
    }

    /** The row's alpha: faded while disabled. */
    public Observable<Float> alpha() {
        return enabled.map(e -> e ? 1f : 0.5f);
    }
}
