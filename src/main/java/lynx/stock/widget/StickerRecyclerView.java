/*
 * Recycler grid that shows sticker items and sticker tabs through data binding. Three "model"
 * binding adapters cover the pack widget model, a single pack model and the tab carousel. Each
 * installs a RecyclerMessageAdapter that calls back into this view, as its AdapterDelegate, to
 * choose a layout per item and to inflate a bound view holder. The widget binding also routes
 * touches to the model, and the listener it sets is cleared when the view leaves the window.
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
import android.view.View;
import android.view.ViewGroup;

import lynx.stock.R;
import lynx.stock.chat.KikApplication;
import lynx.stock.chat.vm.widget.CarouselViewModel;
import lynx.stock.chat.vm.widget.PackViewModel;
import lynx.stock.chat.vm.widget.PackViewModelImpl;
import lynx.stock.chat.vm.widget.StickerItemViewModel;
import lynx.stock.chat.vm.widget.StickerPackViewModel;
import lynx.stock.chat.vm.widget.StickerPackViewModelImpl;
import lynx.stock.chat.vm.widget.StickerTabCellViewModel;

public class StickerRecyclerView extends AutoResizeRecyclerGridView implements RecyclerMessageAdapter.AdapterDelegate {
    /**
     * Holder that keeps only the binding's root view, typed for sticker item models.
     */
    protected static final class BindingViewHolder extends RecyclerMessageAdapter.AdapterViewHolder<StickerItemViewModel> {
        public BindingViewHolder(final ViewDataBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
        }
    }

    @Override
    public final int layoutIdFor(final Object object) {
        // Tab cells get tabCellLayoutId and everything else gets cellLayoutId; a null object also
        // falls to cellLayoutId, while an object that is not a StickerItemViewModel fails at the
        // cast.
        return (StickerItemViewModel) object instanceof StickerTabCellViewModel ? tabCellLayoutId : cellLayoutId;
    }

    @Override
    public final Object createViewHolder(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final int n) {
        // The layout id n is inflated into an unattached binding, with viewGroup used only to
        // build its layout parameters.
        return new BindingViewHolder(DataBindingUtil.inflate(layoutInflater, n, viewGroup, false));
    }

    @BindingAdapter({ "model" })
    public static void bindWidgetModel(final StickerRecyclerView view, final StickerPackViewModel model) {
        view.setAdapter(new RecyclerMessageAdapter<>(view, (StickerPackViewModelImpl) model));
        // Lets the model react to touches on the grid, telling it whether the grid is at its start
        view.setOnTouchListener((v, event) -> {
            final StickerPackViewModelImpl packModel = (StickerPackViewModelImpl) model;
            // With no touch handler the listener returns false, leaving the event to the grid's
            // own scrolling; the first-visible check needs a GridLayoutManager, or the cast
            // throws.
            return packModel.getTouchHandler() != null
                    ? packModel.getTouchHandler().handleTouch(event.getActionMasked(), event.getRawY(),
                            ((GridLayoutManager) view.getLayoutManager()).findFirstCompletelyVisibleItemPosition() == 0)
                    : false;
        });
    }

    @BindingAdapter({ "model" })
    public static void bindPackModel(final StickerRecyclerView view, final PackViewModel model) {
        view.setAdapter(new RecyclerMessageAdapter<>(view, (PackViewModelImpl) model));
    }

    @BindingAdapter({ "model" })
    public static void bindTabsModel(final StickerRecyclerView view, final CarouselViewModel model) {
        view.setAdapter(new RecyclerMessageAdapter<>(view, model));
        final RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
        // The span count of three is applied only when the layout manager is a grid; any other
        // manager keeps its own layout.
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager)layoutManager).setSpanCount(3);
        }
        view.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(final Rect rect, final View view, final RecyclerView recyclerView, final RecyclerView.State state) {
            // Each cell gets half of 34dp on its left and on its right, so two neighbours end up
            // 34dp apart; at a density of 3, 102px becomes 51px per side.
            rect.left = KikApplication.dipToPixels(34.0f)/2;
            rect.right = rect.left;
            }
       });
    }

    public StickerRecyclerView(final Context context) {
        this(context, null);
    }
    
    public StickerRecyclerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // With no item animator, item updates are applied without change animations.
        this.setItemAnimator((RecyclerView.ItemAnimator)null);
    }
    
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the touch listener, and with it the model that the listener holds, when the view
        // is detached.
        this.setOnTouchListener(null);
    }
    
    /**
     * These fields are static and not final, so all StickerRecyclerView instances share them and a
     * change affects every later layout choice.
     */
    public static int cellLayoutId = R.layout.sticker_cell;
    public static int tabCellLayoutId = R.layout.sticker_tab_cell;
}
