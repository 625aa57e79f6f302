package lynx.stock.gallery.vm;

import rx.Observable;

/**
 * The gallery widget's model, as GalleryWidgetBinding and GalleryRecyclerView bind it: the loading
 * animation's state, whether the list is empty, and the list's touches.
 */
public interface GalleryViewModel {

    Observable<Float> loadingAnimationAlpha();

    Observable<Boolean> isLoadingAnimationVisible();

    Observable<Boolean> isLoadingAnimationIdle();

    Observable<Boolean> isEmpty();

    void onLoadingAnimationClicked();

    /** Returns whether the touch is consumed; atTop is whether the list shows its first row. */
    boolean handleTouch(int action, float rawY, boolean atTop);
}
