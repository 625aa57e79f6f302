/*
 * Shows the sticker settings list and makes its rows: ActiveStickerPackViewModel items use the
 * active layout, every other item the inactive one. bindViewModel wires a StickerPackListView in
 * by first tearing down the previous divider and touch helper, then attaching a
 * RecyclerMessageAdapter, a StickerDividerDecoration and an ItemTouchHelper driven by
 * SwipeShadowCallback. Each row holder binds its views with ButterKnife and registers a rebind
 * callback that resets its download view before every rebind.
 */
package lynx.stock.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import lynx.stock.R;
import lynx.stock.chat.vm.IListViewModel;
import lynx.stock.chat.vm.StickerPackListView;
import lynx.stock.chat.vm.widget.ActiveStickerPackViewModel;

/**
 * The sticker settings list: installed packs, which can be dragged by their handle into a new
 * order, and removed packs, which can be downloaded again.
 */
public class StickerSettingsRecyclerView extends RecyclerView implements RecyclerMessageAdapter.AdapterDelegate {

    /** A pack row; only installed packs (rows with a drag handle) can be moved. */
    public static class StickerSettingsViewHolder extends RecyclerMessageAdapter.AdapterViewHolder<Object>
            implements AvailabilityCheck {
        /**
         * Nullable because the inflated layout may lack the handle; whether it is present is what
         * isAvailable reports.
         */
        @Nullable @BindView(R.id.pack_reorder_icon) View _handle;
        @BindView(R.id.download_view) DownloadImageView _downloadView;

        public StickerSettingsViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            // Binding happens in the constructor, so both fields are set before the rebind
            // callback can read them.
            ButterKnife.bind(this, binding.getRoot());
            binding.addOnRebindCallback(new StickerSettingsRebindCallback(this));
        }

        @Override
        public boolean isAvailable() {
            // A row counts as available exactly when its layout had a handle.
            return _handle != null;
        }
    }

    private ItemDecoration _divider;
    private ItemTouchHelper _touchHelper;

    public StickerSettingsRecyclerView(Context context) {
        this(context, null);
    }

    public StickerSettingsRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public final int layoutIdFor(Object item) {
        // Anything that is not an ActiveStickerPackViewModel, null included, gets the inactive
        // layout.
        return item instanceof ActiveStickerPackViewModel
                ? R.layout.sticker_settings_active_list_item
                : R.layout.sticker_settings_inactive_list_item;
    }

    @Override
    public final Object createViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutId) {
        // layoutId comes from layoutIdFor, which serves as the view type.
        return new StickerSettingsViewHolder(DataBindingUtil.inflate(inflater, layoutId, parent, false));
    }

    /** The model lists the packs and hears the drags; it must be a list view model too. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void bindViewModel(StickerSettingsRecyclerView view, StickerPackListView model) {
        // The old divider and helper go first, so repeated binds never stack dividers or drag
        // handlers on one view.
        if (view._divider != null) {
            view.removeItemDecoration(view._divider);
            view._divider = null;
        }
        if (view._touchHelper != null) {
            view._touchHelper.attachToRecyclerView(null);
            view._touchHelper = null;
        }
        // A null model leaves the list with no adapter, no divider and no drag support.
        if (model == null) {
            view.setAdapter(null);
            return;
        }
        // The raw cast requires the model to also be an IListViewModel; otherwise it throws
        // ClassCastException.
        view.setAdapter(new RecyclerMessageAdapter(view, (IListViewModel) model));
        view._divider = new StickerDividerDecoration(view.getContext(), model);
        view.addItemDecoration(view._divider);
        // Drags reach the model through SwipeShadowCallback; the helper is kept so the next bind
        // can detach it.
        view._touchHelper = new ItemTouchHelper(new SwipeShadowCallback(model, view));
        view._touchHelper.attachToRecyclerView(view);
    }
}
