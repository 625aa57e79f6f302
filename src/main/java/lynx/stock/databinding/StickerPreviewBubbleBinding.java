/*
 * Binds a sticker preview message's view model to a preview image and its container. It uses the
 * same dirty-bit cycle as the other bubble bindings: setVariable with id 14 stores the model and
 * sets 0x1, invalidateAll sets 0x2, and executeBindings takes a snapshot of the bits and applies
 * bitmap, content type and visibility together. No click handler is bound; the model's content
 * type goes to the preview instead.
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

public final class StickerPreviewBubbleBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    
    private static final SparseIntArray viewIds = null;
    /**
     * Set only through setVariable and read once per pass in executeBindings.
     */
    private BitmapContentMessageViewModel viewModel;
    // 0x1: view model changed, 0x2: full rebind
    private long dirtyFlags = -1;
    public final ContentPreviewImageView preview;
    private final LinearLayout container;

    private StickerPreviewBubbleBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewIds);
        this.preview = ((ContentPreviewImageView) bindings[1]);
        this.preview.setTag(null);
        this.container = ((LinearLayout) bindings[0]);
        this.container.setTag(null);
        setRootTag(root);
        // The first pass runs with a null model, so every view value starts out null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because 0x2 is inside the 0x3 mask that
                // executeBindings tests.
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
        switch(variableId) {
        
            // Id 14 is the model. A value of another type throws ClassCastException at the cast.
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
        // Filled only when a model is present, so a null model passes a null content type to the
        // preview.
        ContentPreviewImageView.ContentType viewModelContentType = null;
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BitmapContentMessageViewModel viewModel = this.viewModel;
        Observable<Bitmap> viewModelBitmap;
        Observable<Boolean> viewModelIsVisInverted;

        // Example: right after construction, dirtyFlags is 0x2 and 0x2 & 0x3 is 0x2, so the block
        // runs even with no model, leaving the bitmap, the visibility source and the content type
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
            Observable<Boolean> viewModelIsVis;
            if (viewModel != null) {
                viewModelBitmap = viewModel.getBitmap();
                viewModelIsVis = viewModel.isBlocked();
                viewModelContentType = viewModel.getContentType();
            } else {
                viewModelIsVis = null;
                viewModelBitmap = null;
            }
            viewModelIsVisInverted = ObservableUtils.invert(viewModelIsVis);
        } else {
            viewModelIsVisInverted = null;
            viewModelBitmap = null;
        }
        // All four calls run under one check, so the bitmap, its visibility and the content type
        // always come from the same model.
        if ((dirtyFlags & 0x3L) != 0) {
            ContentPreviewImageView.bindBitmap(this.preview, viewModelBitmap);
            BindingAdapters.bindBitmapVisibility(this.preview, viewModelBitmap);
            ContentPreviewImageView.bindContentType(this.preview, viewModelContentType);
            BindingAdapters.bindGoneVisibility(this.container, viewModelIsVisInverted);
        }
    }

    public static StickerPreviewBubbleBinding bind(View view, DataBindingComponent bindingComponent) {
        // The constant is compared first, so a null tag is rejected without a
        // NullPointerException.
        if (!"layout/message_bubble_sticker_preview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StickerPreviewBubbleBinding(bindingComponent, view);
    }
}
