/*
 * Binds a GIF set row to a GifSetItemViewModel: a masked frame holding an absolute-size GIF view,
 * a title and a check icon. setVariable stores the model, sets a dirty bit and requests a rebind.
 * executeBindings then reads the title, gif stream, placeholder and featured flag and applies them
 * through binding adapters. A single reusable runnable wires the frame's click to the model.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import lynx.stock.gifs.view.AbsoluteSizeGifView;
import lynx.stock.gifs.view.AnimatedGifDrawable;
import lynx.stock.gifs.view.GifView;
import lynx.stock.gifs.vm.GifSetItemViewModel;
import lynx.stock.widget.MaskedFramelayout;
import lynx.stock.widget.RobotoTextView;

import com.fenterex.util.BindingAdapters;

import rx.Observable;

public final class GifSetListItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds = null;
    public final AbsoluteSizeGifView gifView;
    public final RobotoTextView titleText;
    public final ImageView checkIcon;
    private final MaskedFramelayout maskLayout;
    private ItemClickRunnable clickRunnable;
    private GifSetItemViewModel viewModel;
    /**
     * Bit 1 marks a new model and bit 2 a full invalidation. The constructor's invalidateAll
     * replaces the initial -1 with 2.
     */
    private long dirtyFlags = -1L;

    private GifSetListItemBinding(DataBindingComponent component, View view) {
        super(component, view, 0);
        // Four slots are mapped: the masked frame root at 0, the GIF view at 1, the title at 2 and
        // the check icon at 3.
        Object[] bindings = mapBindings(component, view, 4, includedLayouts, viewIds);
        this.gifView = (AbsoluteSizeGifView) bindings[1];
        this.gifView.setTag(null);
        this.titleText = (RobotoTextView) bindings[2];
        this.titleText.setTag(null);
        this.maskLayout = (MaskedFramelayout) bindings[0];
        this.maskLayout.setTag(null);
        this.checkIcon = (ImageView) bindings[3];
        this.checkIcon.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public static GifSetListItemBinding bind(View view, DataBindingComponent component) {
        // Any root tag other than this layout marker fails fast, since the constructor's casts
        // assume this layout's view tree.
        if ("layout/gif_set_list_item_0".equals(view.getTag())) {
            return new GifSetListItemBinding(component, view);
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
        // No observable fields are watched. The gif arrives as an rx Observable, and the title and
        // featured flag are plain values read once per pass.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        switch (variableId) {
            // After construction the flags are 2, and setting the model ORs in 1 to give 3, which
            // the mask 3 below matches. Any other id returns false.
            case 14: {
                this.viewModel = (GifSetItemViewModel) value;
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
            dirtyFlags = this.dirtyFlags;
            // The flags are snapshotted and cleared under the lock, so a model set during this
            // pass keeps its bit for the following one.
            this.dirtyFlags = 0;
        }
        String title = null;
        Observable<AnimatedGifDrawable> gif = null;
        Runnable clickAction = null;
        Drawable placeholderGradient = null;
        // This is a primitive, so with no model the check icon's visibility is bound to false
        // rather than null.
        boolean featured = false;
        GifSetItemViewModel viewModel = this.viewModel;
        // With a null model, title, gif, placeholder and click all stay null, and the adapters
        // below still run with those nulls.
        if ((dirtyFlags & 3) != 0 && viewModel != null) {
            title = viewModel.title();
            gif = viewModel.gif();
            placeholderGradient = viewModel.placeholder();
            featured = viewModel.isFeatured();
            // One ItemClickRunnable is reused across rebinds. A tap anywhere on the masked row
            // calls onItemClicked on the current model.
            ItemClickRunnable itemClickRunnable = this.clickRunnable == null ? new ItemClickRunnable() : this.clickRunnable;
            this.clickRunnable = itemClickRunnable;
            clickAction = itemClickRunnable.setViewModel(viewModel);
        }
        if ((dirtyFlags & 3) != 0) {
            GifView.bindPlaceholder(this.gifView, placeholderGradient);
            GifView.bindGif(this.gifView, gif);
            // The title is a plain String, so it changes only when the model is set again or the
            // binding is invalidated, not when the model's data changes later.
            TextViewBindingAdapter.setText(this.titleText, title);
            BindingAdapters.bindOnClick(this.maskLayout, clickAction);
            // isFeatured is read once as a boolean rather than as a stream, so the check icon only
            // updates on a rebind.
            BindingAdapters.bindVisibility(this.checkIcon, featured);
        }
    }

    public static final class ItemClickRunnable implements Runnable {
        private GifSetItemViewModel viewModel;

        public final ItemClickRunnable setViewModel(GifSetItemViewModel value) {
            this.viewModel = value;
            // A null model returns a null runnable, so the masked frame gets no click handler that
            // would dereference a null model.
            return value == null ? null : this;
        }

        @Override
        public final void run() {
            this.viewModel.onItemClicked();
        }
    }
}
