/*
 * Hands each touch event on its view to GifRecyclerView.onGifTouch along with the page view model
 * bound at creation, and returns the recycler's boolean answer as whether the event was consumed.
 */
package lynx.stock.gifs.view;

import android.view.MotionEvent;
import android.view.View;

import lynx.stock.gifs.vm.AbstractGifPageViewModel;

final class GifRecyclerTouchListener implements View.OnTouchListener {
  private final GifRecyclerView recyclerView;
  private final AbstractGifPageViewModel viewModel;

  private GifRecyclerTouchListener(GifRecyclerView recyclerView, AbstractGifPageViewModel viewModel) {
    this.recyclerView = recyclerView;
    this.viewModel = viewModel;
  }

  /**
   * Callers get only the View.OnTouchListener interface; the constructor stays private, so this
   * factory is the only way to build one.
   */
  public static View.OnTouchListener create(GifRecyclerView recyclerView, AbstractGifPageViewModel viewModel) {
    return new GifRecyclerTouchListener(recyclerView, viewModel);
  }

  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    return recyclerView.onGifTouch(viewModel, motionEvent);
  }
}
