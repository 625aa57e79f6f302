/*
 * A page list of the GIF tray: a horizontal two-row staggered grid that is its own view holder
 * factory for GIF cells. bindViewModel connects a GifListViewModel through
 * ViewModelRecyclerAdapter. For page view models it also installs a touch listener from
 * GifRecyclerScrollTouchListener; other models get no listener. onGifScrollTouch reports move
 * events to the page's onScrolled. The touch methods return false, so the list keeps scrolling as
 * usual.
 */
package lynx.stock.gifs.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;

import lynx.stock.R;
import lynx.stock.gifs.vm.AbstractGifPageViewModel;
import lynx.stock.gifs.vm.GifCellViewModel;
import lynx.stock.gifs.vm.GifListViewModel;
import lynx.stock.widget.ViewModelRecyclerAdapter;

/** A page of the GIF tray: a two-row staggered grid of GIF cells (gif_list_item). */
public class GifRecyclerView extends RecyclerView implements ViewModelRecyclerAdapter.ViewHolderFactory<GifCellViewModel, GifRecyclerView.GifViewHolder> {

  public GifRecyclerView(Context context) {
    this(context, null);
  }

  public GifRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Two spans laid out horizontally give two rows that scroll sideways, each cell taking its own
    // width.
    setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL));
  }

  @SuppressWarnings("unchecked")
  public static void bindViewModel(GifRecyclerView view, GifListViewModel<? extends GifCellViewModel> viewModel) {
    if (viewModel == null) {
      // A null model clears both the adapter and the touch listener.
      view.setAdapter(null);
      view.setOnTouchListener(null);
      return;
    }
    // The cast lets an adapter typed for GifCellViewModel take a list of any subtype.
    view.setAdapter(new ViewModelRecyclerAdapter<>(view, (GifListViewModel<GifCellViewModel>) viewModel));
    // Only page view models get a touch listener.
    if (viewModel instanceof AbstractGifPageViewModel) {
      view.setOnTouchListener(GifRecyclerScrollTouchListener.create(view, (AbstractGifPageViewModel) viewModel));
    }
  }

  /** A touch on the list (GifRecyclerTouchListener): not consumed. */
  public boolean onGifTouch(AbstractGifPageViewModel viewModel, MotionEvent event) {
    // False leaves the touch to the list.
    return false;
  }

  /** A touch that moves the list tells the page it scrolled; the list still handles it. */
  public boolean onGifScrollTouch(AbstractGifPageViewModel viewModel, MotionEvent event) {
    // getActionMasked strips the pointer index bits, so moves of any pointer count; down and up do
    // not.
    if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
      viewModel.onScrolled();
    }
    // Not consumed, so the RecyclerView still scrolls.
    return false;
  }

  @Override
  public int getItemType(GifCellViewModel viewModel) {
    // A single view type lets any cell holder be reused for any cell.
    return 0;
  }

  @Override
  public GifViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int itemType) {
    return new GifViewHolder(DataBindingUtil.inflate(inflater, R.layout.gif_list_item, parent, false).getRoot());
  }

  public static final class GifViewHolder extends ViewModelRecyclerAdapter.BindingViewHolder<GifCellViewModel> {
    GifViewHolder(android.view.View itemView) {
      super(itemView);
    }
  }
}
