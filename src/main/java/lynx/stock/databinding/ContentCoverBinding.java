/*
 * Binds a content cover, a frame with a text view inside it, to one content-message view model.
 * Setting the model through setContentViewModel or setVariable id 14 sets dirty bit 1 and requests
 * a rebind. executeBindings copies and clears the flags, reads the model's two visibility
 * observables, and wires tap and long-press runnables onto the frame. No observable slots are
 * reserved, so onFieldChange never marks anything.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.fenterex.util.BindingAdapters;

import lynx.stock.chat.vm.messaging.IContentMessageViewModel;
import lynx.stock.widget.RobotoTextView;

import rx.Observable;

public final class ContentCoverBinding extends ViewDataBinding {

    private static final IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIds = null;
    private final RobotoTextView contentTextView;

    private final FrameLayout frameLayout;

    private IContentMessageViewModel contentViewModel;

    private ContentLongPressRunnable longPressRunnable;

    private ContentTapRunnable tapRunnable;

    // Bits: 1 = content view model changed, 2 = invalidate all
    private long dirtyFlags = -1;

    public ContentCoverBinding(DataBindingComponent bindingComponent, View[] roots) {
        // The base class gets only the first root and zero observable slots, while mapBindings and
        // setRootTag are given the whole roots array.
        super(bindingComponent, roots[0], 0);

        final Object[] bindings = mapBindings(bindingComponent, roots, 2, includedLayouts, viewIds);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);

        this.contentTextView = (RobotoTextView) bindings[1];
        this.contentTextView.setTag(null);

        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means invalidate all; the 0x3 mask in executeBindings covers it and the model
            // bit 1.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 14:
                setContentViewModel((IContentMessageViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setContentViewModel(IContentMessageViewModel contentViewModel) {
        this.contentViewModel = contentViewModel;
        synchronized (this) {
            // Bit 1 reaches the 0x3 mask, so the next pass rebinds the frame and the text view.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable slots there are no local field changes, so this always reports none.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets changes made during binding schedule a later
        // pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        IContentMessageViewModel contentViewModel = this.contentViewModel;
        Observable<Boolean> contentViewModelTextVisible = null;
        Observable<Boolean> contentViewModelVisible = null;
        ContentTapRunnable tapRunnable = null;
        ContentLongPressRunnable longPressRunnable = null;
        // After only a model change the flags are 1, and 1 & 3 = 1, so the block runs; after
        // invalidateAll, 2 & 3 = 2.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves both runnables and both observables null, and those nulls go
                // to the adapters below.
                if (contentViewModel != null) {
                    if (this.longPressRunnable == null) {
                        this.longPressRunnable = new ContentLongPressRunnable();
                    }
                    longPressRunnable = this.longPressRunnable.setViewModel(contentViewModel);
                    contentViewModelVisible = contentViewModel.contentVisible();
                    contentViewModelTextVisible = contentViewModel.textVisible();
                    if (this.tapRunnable == null) {
                        this.tapRunnable = new ContentTapRunnable();
                    }
                    tapRunnable = this.tapRunnable.setViewModel(contentViewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The frame takes the tap and long-press actions and hides according to
            // contentVisible; the text view hides according to textVisible.
            BindingAdapters.setOnClick(this.frameLayout, tapRunnable);
            BindingAdapters.setGoneVisibility(this.frameLayout, contentViewModelVisible);
            BindingAdapters.setOnLongClick(this.frameLayout, longPressRunnable);
            BindingAdapters.setGoneVisibility(this.contentTextView, contentViewModelTextVisible);
        }
    }

    /**
     * run calls onTap on the stored model; the setter returns null for a null model, so no action
     * is bound then.
     */
    public static final class ContentTapRunnable implements Runnable {
        private IContentMessageViewModel viewModel;
        @Override
        public void run() {
            this.viewModel.onTap();
        }

        public ContentTapRunnable setViewModel(IContentMessageViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
            }
    }

    /**
     * run calls onLongPress on the stored model, with the same null rule in its setter.
     */
    public static final class ContentLongPressRunnable implements Runnable {
        private IContentMessageViewModel viewModel;
        @Override
        public void run() {
            this.viewModel.onLongPress();
        }

        public ContentLongPressRunnable setViewModel(IContentMessageViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
            }
    }
}
