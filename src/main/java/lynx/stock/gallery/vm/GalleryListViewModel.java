/*
 * Turns the gallery loader's cursor into a list of per-row item view models and drives the loading
 * animation and the empty state from it. On attach it subscribes to the loader's cursor changes.
 * Each new cursor goes through onCursor: it replaces the current one, fires clearSubscriptions to
 * every item, republishes count and loaded, and rebuilds the list. Items are created per position
 * from getGalleryItem and share the selection model, the decode options and two subjects. An
 * item's chosen content travels through selectionSubject to the chat listener.
 */
package lynx.stock.gallery.vm;

import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import com.fenterex.components.CoreComponent;

import lynx.stock.chat.fragment.KikChatFragment;
import lynx.stock.chat.vm.ListViewModel;
import lynx.stock.chat.vm.ViewModelHost;
import lynx.stock.gallery.GalleryItem;
import lynx.stock.gallery.IGalleryCursorLoader;
import lynx.stock.gallery.SelectionModel;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

/**
 * The gallery grid over the device's images and videos (IGalleryCursorLoader's cursor, newest
 * first). Selected items' content goes to the chat's gallery listener.
 */
public class GalleryListViewModel extends ListViewModel<ListItemViewModel> implements GalleryViewModel {
    private final IGalleryCursorLoader galleryLoader;
    private final SelectionModel selection;
    private final KikChatFragment.Listener listener;
    /**
     * Items receive this at creation and push chosen content into it. A PublishSubject keeps no
     * history, so only items pushed after attach's subscription reach the listener.
     */
    private final PublishSubject<AbstractGalleryListItemViewModel.ContentItem> selectionSubject = PublishSubject.create();
    /**
     * A signal handed to every item at creation; it fires on each new cursor and on detach.
     */
    private final PublishSubject<Boolean> clearSubscriptions = PublishSubject.create();
    /**
     * Starts false, so subscribers see the loading state at once. It becomes true when a non-null
     * cursor arrives and false again on a null one.
     */
    private final BehaviorSubject<Boolean> loaded = BehaviorSubject.create(false);
    private final BehaviorSubject<Integer> count = BehaviorSubject.create(0);
    /**
     * One options object shared by every item's decode.
     */
    private final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
    private Cursor cursor;

    public GalleryListViewModel(IGalleryCursorLoader galleryLoader, SelectionModel selection, KikChatFragment.Listener listener) {
        this.galleryLoader = galleryLoader;
        this.selection = selection;
        this.listener = listener;
        // Decodes at a quarter of each dimension, so a 4000x3000 image becomes 1000x750, one
        // sixteenth of the pixels.
        decodeOptions.inSampleSize = 4;
    }

    @Override
    public void attach(CoreComponent coreComponent, ViewModelHost viewModelHost) {
        super.attach(coreComponent, viewModelHost);
        getSubscriptions().add(galleryLoader.observeChanges().subscribe(this::onCursor));
        // The listener may be null; it is checked on each emission, not once.
        getSubscriptions().add(selectionSubject.subscribe(item -> {
            if (listener != null) {
                listener.call(item);
            }
        }));
    }

    @Override
    public void detach() {
        // Items get the signal before the base class detaches.
        clearSubscriptions.onNext(true);
        super.detach();
    }

    private void onCursor(Cursor newCursor) {
        // The field must be set first, because getCount reads it on the next line.
        cursor = newCursor;
        clearSubscriptions.onNext(true);
        count.onNext(getCount());
        // A null cursor counts as not loaded, which brings the loading animation back. isEmpty
        // stays false then, even though count is 0.
        loaded.onNext(newCursor != null);
        notifyDataSetChanged();
    }

    /** The row at position as a gallery item, or null past the end. */
    public GalleryItem getGalleryItem(int position) {
        // The local copy keeps the checks and the reads on one cursor even if onCursor swaps the
        // field meanwhile.
        Cursor rows = cursor;
        // moveToPosition is false for a negative position or one at or past the count, so those
        // positions give null.
        if (rows == null || rows.isClosed() || !rows.moveToPosition(position)) {
            return null;
        }
        String path = rows.getString(rows.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
        // getColumnIndex gives -1 when the projection has no duration column, and the duration
        // then falls back to 0.
        int durationColumn = rows.getColumnIndex("duration");
        // A row with duration 12500 yields a video item of 12500. A null or 0 duration yields a
        // non-video item of 0.
        int duration = durationColumn < 0 || rows.isNull(durationColumn) ? 0 : rows.getInt(durationColumn);
        // The same file path fills both path arguments.
        return new GalleryItem(rows.getLong(rows.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)), path, path,
                duration > 0, duration);
    }

    @Override
    protected ListItemViewModel createItem(int position) {
        // The gallery item is null for a position past the end, and it is passed on as null.
        return new GalleryListItemViewModel(position, getGalleryItem(position), selection, galleryLoader, listener,
                selectionSubject, decodeOptions, clearSubscriptions);
    }

    @Override
    protected String getItemKey(int position) {
        GalleryItem item = getGalleryItem(position);
        // Rows are keyed by file path; a missing row has a null key.
        return item != null ? item.path : null;
    }

    @Override
    public int getCount() {
        Cursor rows = cursor;
        return rows == null || rows.isClosed() ? 0 : rows.getCount();
    }

    @Override
    public Observable<Float> loadingAnimationAlpha() {
        // Alpha is 1 while loading and 0 once loaded.
        return loaded.map(done -> done ? 0f : 1f);
    }

    @Override
    public Observable<Boolean> isLoadingAnimationVisible() {
        return loaded.map(done -> !done);
    }

    @Override
    public Observable<Boolean> isLoadingAnimationIdle() {
        return loaded;
    }

    @Override
    public Observable<Boolean> isEmpty() {
        // True only when loaded and the count is 0. distinctUntilChanged makes two empty cursors
        // in a row emit true once.
        return Observable.combineLatest(loaded, count, (done, n) -> done && n == 0).distinctUntilChanged();
    }

    /** A tap on the loading animation queries the gallery again. */
    @Override
    public void onLoadingAnimationClicked() {
        galleryLoader.refresh();
    }

    /** The grid scrolls itself: no touch is taken from it. */
    @Override
    public boolean handleTouch(int action, float rawY, boolean atTop) {
        return false;
    }
}
