package lynx.stock.gallery.vm;

import android.graphics.Bitmap;

import lynx.stock.chat.vm.IdentifiedViewModel;

import rx.Observable;

/**
 * One cell of the gallery grid: an image or video, its thumbnail and its selection state.
 */
public interface ListItemViewModel extends IdentifiedViewModel {
    long getItemId();

    @Override
    default long getId() {
        return getItemId();
    }

    Observable<String> getSubtitle();

    Observable<Bitmap> getBitmap();

    Boolean isSelected();

    Boolean isSelectionLimitReached();

    String getSelectionBadge();

    void onItemClicked();

    void onItemLongClicked();

    /** GalleryListItemBinding's names for the values above. */
    default Observable<Bitmap> thumbnail() {
        return getBitmap();
    }

    default Observable<String> durationText() {
        return getSubtitle();
    }

    default String overlayText() {
        return getSelectionBadge();
    }

    default Boolean isFooterVisible() {
        return isSelectionLimitReached();
    }
}
