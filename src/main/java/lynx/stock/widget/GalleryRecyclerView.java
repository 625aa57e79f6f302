/*
 * Shows gallery items from a GalleryViewModel in a grid with 2 dp gaps. The "model" binding
 * adapter installs a GalleryAdapter that uses this view as its view-holder factory, and sends
 * touches to the view model. Every item uses one view type, inflated from gallery_list_item with
 * data binding. The touch listener is removed on detach and set again on attach.
 */
package lynx.stock.widget;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import lynx.stock.R;
import lynx.stock.chat.KikApplication;
import lynx.stock.chat.vm.IListViewModel;
import lynx.stock.chat.vm.IdentifiedViewModel;
import lynx.stock.gallery.vm.GalleryListViewModel;
import lynx.stock.gallery.vm.GalleryViewModel;
import lynx.stock.gallery.vm.ListItemViewModel;

public class GalleryRecyclerView extends AutoResizeRecyclerGridView implements ViewModelRecyclerAdapter.ViewHolderFactory {

  private final int spanCount = 2;

  /**
   * Kept so onAttachedToWindow can set the listener again after a detach has cleared it.
   */
  private View.OnTouchListener touchListener;

  @BindingAdapter("model")
  public static void bindModel(final GalleryRecyclerView view, final GalleryViewModel viewModel) {
    // The view model must be a GalleryListViewModel, or the cast throws ClassCastException.
    view.setAdapter(new GalleryAdapter(view, (GalleryListViewModel) viewModel));
    // Each touch goes to the view model with its masked action, raw Y, and whether the layout
    // manager's first completely visible item is 0.
    view.touchListener = GalleryTouchListener.create(viewModel, view);
    view.setOnTouchListener(view.touchListener);
  }

  /**
   * Expects a GridLayoutManager. findFirstCompletelyVisibleItemPosition returns NO_POSITION when
   * no item is fully shown, which makes the last argument false.
   */
  static boolean handleTouch(final GalleryViewModel viewModel, final GalleryRecyclerView view, final MotionEvent event) {
    return viewModel.handleTouch(event.getActionMasked(), event.getRawY(),
        ((GridLayoutManager) view.getLayoutManager()).findFirstCompletelyVisibleItemPosition() == 0);
  }

  public GalleryRecyclerView(final Context context) {
    this(context, null);
  }

  public GalleryRecyclerView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    // With no item animator, changes are applied without animation.
    setItemAnimator(null);
    addItemDecoration(new RecyclerView.ItemDecoration() {
      private final int spacing = KikApplication.dpToPx(2.0f);

      @Override
      public void getItemOffsets(Rect outRect, final View v, final RecyclerView recyclerView, final RecyclerView.State state) {
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        int pos = recyclerView.getChildAdapterPosition(v);
        int spanCount = layoutManager.getSpanCount();

        // With a span count of 2: item 0 gets 2 dp on all sides; item 1 gets top and right but no
        // left; item 2 gets left and bottom but no top. So each gap is one spacing wide, and so is
        // each outer edge. The left rule assumes every item fills one span.
        outRect.right = spacing;
        outRect.bottom = spacing;
        outRect.left = pos % spanCount == 0 ? spacing : 0;
        outRect.top = pos < spanCount ? spacing : 0;
      }
    });
  }

  @Override
  public final int getItemType(final Object o) {
    return 0;// returns same regardless of object or position in data set
  }

  @Override
  public final Object createViewHolder(final LayoutInflater inflater, final ViewGroup parent, final int type) {
    // The RecyclerView attaches the item itself, so it is not attached to the parent here.
    ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.gallery_list_item, parent, false);
    return new GalleryViewHolder(binding);
  }


  public final static class GalleryAdapter extends ViewModelRecyclerAdapter<ListItemViewModel, GalleryRecyclerView.GalleryViewHolder> {

    private IListViewModel<ListItemViewModel> viewModel;

    public GalleryAdapter(final ViewHolderFactory<ListItemViewModel, GalleryRecyclerView.GalleryViewHolder> viewHolderFactory,
                          final IListViewModel<ListItemViewModel> viewModel) {
      super(viewHolderFactory, viewModel);
      this.viewModel = viewModel;
      // Stable ids let RecyclerView match items by id across data changes. They must be turned on
      // before observers register.
      setHasStableIds(true);
    }

    @Override
    public final long getItemId(final int position) {
      IdentifiedViewModel item = viewModel.getItem(position);
      // A missing item gives -1, the same value as RecyclerView.NO_ID.
      return item == null ? -1 : item.getId();
    }
  }

  protected final static class GalleryViewHolder extends ViewModelRecyclerAdapter.BindingViewHolder<ListItemViewModel> {
    public GalleryViewHolder(final ViewDataBinding binding) {
      // Only the binding's root view is passed to the base holder.
      super(binding.getRoot());
    }
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Sets the listener saved by bindModel again. Before bindModel has run, it is null, so no
    // listener is set.
    setOnTouchListener(touchListener);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();

    // Touches are not forwarded to the view model while the view is detached.
    setOnTouchListener(null);
  }
}
