/*
 * Forwards every touch event on the view it is set on to GifRecyclerView.onGifScrollTouch,
 * together with the page view model captured at creation. The recycler's boolean answer is
 * returned as the listener's result, which tells Android whether the event was consumed.
 */
package lynx.stock.gifs.view;

import android.view.MotionEvent;
import android.view.View;

import lynx.stock.gifs.vm.AbstractGifPageViewModel;

final class GifRecyclerScrollTouchListener implements View.OnTouchListener {
  private final GifRecyclerView recyclerView;
  private final AbstractGifPageViewModel viewModel;

  private GifRecyclerScrollTouchListener(GifRecyclerView recyclerView, AbstractGifPageViewModel viewModel) {
    this.recyclerView = recyclerView;
    this.viewModel = viewModel;
  }

  public static View.OnTouchListener create(GifRecyclerView recyclerView, AbstractGifPageViewModel viewModel) {
    return new GifRecyclerScrollTouchListener(recyclerView, viewModel);
  }

  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    // The touched view argument is ignored; only the stored recycler view and view model take
    // part.
    return recyclerView.onGifScrollTouch(viewModel, motionEvent);
  }
}
