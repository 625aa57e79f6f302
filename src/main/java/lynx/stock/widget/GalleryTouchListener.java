/*
 * Touch listener that hands every event to GalleryRecyclerView.handleTouch, along with the
 * captured view model and recycler view. The boolean that comes back decides whether the event is
 * consumed.
 */
package lynx.stock.widget;

import android.view.MotionEvent;
import android.view.View;

import lynx.stock.gallery.vm.GalleryViewModel;

final class GalleryTouchListener implements View.OnTouchListener
{
    private final GalleryViewModel viewModel;
    private final GalleryRecyclerView recyclerView;
    
    private GalleryTouchListener(final GalleryViewModel viewModel, final GalleryRecyclerView recyclerView) {
        this.viewModel = viewModel;
        this.recyclerView = recyclerView;
    }
    
    public static View.OnTouchListener create(final GalleryViewModel galleryViewModel, final GalleryRecyclerView galleryRecyclerView) {
        return new GalleryTouchListener(galleryViewModel, galleryRecyclerView);
    }
    
    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        // Uses the captured recycler view rather than the view argument, so the result does not
        // depend on which view the listener is attached to.
        return GalleryRecyclerView.handleTouch(this.viewModel, this.recyclerView, motionEvent);
    }
}
