/*
 * Binds one GIF result row, whose root view is a ResultListGifView, to a GifListItemViewModel.
 * Setting the model through setVariable marks the binding dirty and requests a rebind.
 * executeBindings then reads the gif stream, measured size and placeholder from the model and
 * passes them to static binding adapters, together with a click runnable. A dirty-flag word
 * guarded by the instance lock records what must be rebound, and the nested runnable forwards taps
 * to the model that was bound last.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import lynx.stock.gifs.view.AnimatedGifDrawable;
import lynx.stock.gifs.view.GifView;
import lynx.stock.gifs.view.ResultListGifView;
import lynx.stock.gifs.vm.GifListItemViewModel;

import com.fenterex.util.BindingAdapters;

import rx.Observable;

public final class GifListItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds = null;
    public final ResultListGifView resultGifView;
    private ItemClickRunnable clickRunnable;
    private GifListItemViewModel viewModel;
    /**
     * Bit 1 marks a new model and bit 2 a full invalidation. The constructor's invalidateAll
     * replaces the initial -1 with 2.
     */
    private long dirtyFlags = -1L;

    private GifListItemBinding(DataBindingComponent component, View view) {
        super(component, view, 0);
        // One slot is mapped, and slot 0 is the root view itself, so the row view and the bound
        // GIF view are the same object.
        this.resultGifView = (ResultListGifView) mapBindings(component, view, 1, includedLayouts, viewIds)[0];
        this.resultGifView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public static GifListItemBinding bind(View view, DataBindingComponent component) {
        // Any root tag other than this layout marker fails fast, because the constructor casts the
        // root to ResultListGifView.
        if ("layout/gif_list_item_0".equals(view.getTag())) {
            return new GifListItemBinding(component, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, because state reaches the view as rx Observables
        // handed to the adapters.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        switch (variableId) {
            // After construction the flags are 2, and setting the model ORs in 1 to give 3, which
            // the mask 3 in executeBindings matches. Any other id returns false.
            case 14: {
                this.viewModel = (GifListItemViewModel) value;
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                notifyPropertyChanged(14);
                super.requestRebind();
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a model set while binding runs
            // leaves its bit for the next pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Observable<AnimatedGifDrawable> gif = null;
        Point measuredSize = null;
        Runnable clickAction = null;
        Drawable placeholderGradient = null;
        GifListItemViewModel viewModel = this.viewModel;
        // With a null model every local stays null, and the adapters below still run, receiving
        // null for the gif, size, placeholder and click.
        if ((dirtyFlags & 3) != 0 && viewModel != null) {
            gif = viewModel.gif();
            measuredSize = viewModel.measuredSize();
            placeholderGradient = viewModel.placeholder();
            // One ItemClickRunnable is kept and retargeted on each rebind, so the click listener
            // instance stays the same across models.
            ItemClickRunnable itemClickRunnable = this.clickRunnable == null ? new ItemClickRunnable() : this.clickRunnable;
            this.clickRunnable = itemClickRunnable;
            clickAction = itemClickRunnable.setViewModel(viewModel);
        }
        if ((dirtyFlags & 3) != 0) {
            BindingAdapters.bindOnClick(this.resultGifView, clickAction);
            GifView.bindPlaceholder(this.resultGifView, placeholderGradient);
            ResultListGifView.bindMeasuredSize(this.resultGifView, measuredSize);
            GifView.bindGif(this.resultGifView, gif);
        }
    }

    public static final class ItemClickRunnable implements Runnable {
        private GifListItemViewModel viewModel;

        public final ItemClickRunnable setViewModel(GifListItemViewModel value) {
            this.viewModel = value;
            // Returning null for a null model lets the caller bind no click handler, rather than
            // one whose run would dereference a null model.
            return value == null ? null : this;
        }

        @Override
        public final void run() {
            this.viewModel.onItemClicked();
        }
    }
}
