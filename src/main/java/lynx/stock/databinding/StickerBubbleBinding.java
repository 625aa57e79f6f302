/*
 * Binds one sticker message's view model to a preview image inside a container. setVariable stores
 * the model and sets bit 0x1, and invalidateAll sets 0x2. executeBindings reads the bitmap stream,
 * the blocked stream and a reusable click action from the model, then applies them together in one
 * guarded block. The click action is a nested Runnable, and its single instance is pointed at the
 * current model on each pass.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.fenterex.util.BindingAdapters;
import com.fenterex.util.ObservableUtils;

import lynx.stock.chat.vm.messaging.BitmapContentMessageViewModel;
import lynx.stock.widget.ContentPreviewImageView;

import rx.Observable;

/**
 * Binds a BitmapContentMessageViewModel to the sticker bubble. The preview gets the bitmap and the
 * click action. The container is gone while its sender is blocked.
 */
public final class StickerBubbleBinding extends ViewDataBinding {
    
    /**
     * Neither lookup table is needed, because mapBindings fills only the container and preview
     * slots.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    
    private static final SparseIntArray viewIds = null;
    private BitmapContentMessageViewModel viewModel;
    /**
     * Created on the first pass that has a model, then reused, with withValue pointing it at the
     * current model.
     */
    private PreviewClickAction previewClickAction;
    // 0x1: view model changed, 0x2: full rebind
    private long dirtyFlags = -1;
    public final ContentPreviewImageView preview;
    private final LinearLayout container;

    private StickerBubbleBinding(DataBindingComponent bindingComponent, View root) {
        // No observed local fields, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewIds);
        this.preview = ((ContentPreviewImageView) bindings[1]);
        this.preview.setTag(null);
        this.container = ((LinearLayout) bindings[0]);
        this.container.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass binds even though no model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so a full rebind takes the same path as a model
                // change.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet;
        // Only id 14 is accepted. Any other id leaves the state unchanged and returns false.
        switch(variableId) {
        
            case 14:
                this.viewModel = (BitmapContentMessageViewModel) variable;
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(14);
                super.requestRebind();
                variableSet = true;
                break;
            
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        PreviewClickAction viewModelPreviewClick = null;
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a model set during this pass schedules another
        // pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BitmapContentMessageViewModel viewModel = this.viewModel;
        Observable<Bitmap> viewModelBitmap;
        Observable<Boolean> viewModelIsVisInverted;

        // Example: after setVariable alone, dirtyFlags is 0x1 and 0x1 & 0x3 is nonzero. With a
        // model, all three values come from it. With a null model, both streams and the click
        // action stay null.
        if ((dirtyFlags & 0x3L) != 0) {
            Observable<Boolean> viewModelIsVis;
            if (viewModel != null) {
                viewModelBitmap = viewModel.getBitmap();
                viewModelIsVis = viewModel.isBlocked();
                PreviewClickAction action;
                if (previewClickAction == null) {
                    action = new PreviewClickAction();
                    previewClickAction = action;
                } else {
                    action = previewClickAction;
                }
                viewModelPreviewClick = action.withValue(viewModel);
            } else {
                viewModelIsVis = null;
                viewModelBitmap = null;
            }
            // invert is called even when there is no model, and it then receives null.
            viewModelIsVisInverted = ObservableUtils.invert(viewModelIsVis);
        } else {
            viewModelIsVisInverted = null;
            viewModelBitmap = null;
        }
        // Same mask as above: the nulls from the else branch are never applied, so a pass with no
        // relevant bit leaves the views untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model, null is passed for the click, the bitmap and the visibility
            // source.
            BindingAdapters.bindOnClick(this.preview, viewModelPreviewClick);
            ContentPreviewImageView.bindBitmap(this.preview, viewModelBitmap);
            BindingAdapters.bindBitmapVisibility(this.preview, viewModelBitmap);
            BindingAdapters.bindGoneVisibility(this.container, viewModelIsVisInverted);
        }
    }

    public static StickerBubbleBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or foreign tag throws, because the constant string is compared first.
        if (!"layout/message_bubble_sticker_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StickerBubbleBinding(bindingComponent, view);
    }

    // Forwards preview clicks to the view model
    public static final class PreviewClickAction implements Runnable {
        private BitmapContentMessageViewModel value;

        /**
         * Returns itself only for a non-null model, so the caller gets null rather than an action
         * with no target.
         */
        public PreviewClickAction withValue(BitmapContentMessageViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void run() {
            // Calls the model stored by the most recent withValue. The binding hands this instance
            // out only while that model is non-null.
            value.onPreviewClick();
        }
    }
}
