/*
 * Binds one active sticker pack row and drives an included child binding for the shared list item
 * content. Setting the model or calling invalidateAll marks this binding dirty, and invalidateAll
 * also invalidates the child. hasPendingBindings reports work in either binding. executeBindings
 * applies alpha, visibility and elevation to the row and clickability to both images. It binds a
 * start image click, hands the same model to the child, and then always flushes the child's
 * pending bindings.
 */
package lynx.stock.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binds a ActiveStickerPackViewModel to a row frame, start and end images, and an included
 * sticker_settings_list_item layout.
 */
public final class StickerSettingsActiveItemBinding extends ViewDataBinding  {

    /**
     * Describes one include. It sits inside the view at index 0, takes binding slot 3 and uses the
     * sticker_settings_list_item layout; 4 is the total slot count.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"sticker_settings_list_item"},
            new int[] {3},
            new int[] {lynx.stock.R.layout.sticker_settings_list_item});
    }
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    private final android.widget.FrameLayout mboundView0;
    public final android.widget.ImageView startImage;
    public final android.widget.ImageView endImage;
    /**
     * Child binding for the included layout. It receives this row's model on every pass and is
     * executed from executeBindings.
     */
    private final StickerIconTextBinding mboundView3;

    // variables
    private lynx.stock.chat.vm.widget.ActiveStickerPackViewModel mViewModel;
    private StickerSettingsActiveRunnable mViewModelElementClickRunnable;
    private long mDirtyFlags = -1L;

    /**
     * Array indexes: 0 root frame, 1 start image, 2 end image, 3 the included child binding.
     */
    private StickerSettingsActiveItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView3 = (StickerIconTextBinding) bindings[3];
        // Links the child to this binding as its container before the other views are read.
        setContainedBinding(this.mboundView3);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.startImage = (android.widget.ImageView) bindings[1];
        this.startImage.setTag(null);
        this.endImage = (android.widget.ImageView) bindings[2];
        this.endImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The child is invalidated too, so a full rebind of the row also refreshes the included
     * layout.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        mboundView3.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding's own flags are non-zero, or if the child still has work
     * queued.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 14 is the only variable; for any other id the method returns false and leaves both
     * bindings untouched.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // binding variable id of the view model
            case 14 :
                this.mViewModel = (lynx.stock.chat.vm.widget.ActiveStickerPackViewModel) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(14);
                super.requestRebind();
                return true;
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With a null model every Observable and the click target stay null. The child also receives
     * null through setViewModel.
     */
    @Override
    protected final void executeBindings() {
        StickerSettingsActiveRunnable viewModelStartImageClick = null;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        rx.Observable<java.lang.Float> viewModelElevation = null;
        rx.Observable<java.lang.Float> viewModelAlpha = null;
        rx.Observable<java.lang.Boolean> viewModelVisible = null;
        lynx.stock.chat.vm.widget.ActiveStickerPackViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                    // read viewModel.elevation()
                    viewModelElevation = viewModel.elevation();
                    // read viewModel.alpha()
                    viewModelAlpha = viewModel.alpha();
                    // read viewModel.visible()
                    viewModelVisible = viewModel.visible();
                    // Created on first use and then reused; putViewModel returns it aimed at the
                    // current model.
                    viewModelStartImageClick = ((mViewModelElementClickRunnable == null) ? (mViewModelElementClickRunnable = new StickerSettingsActiveRunnable()) : mViewModelElementClickRunnable).putViewModel(viewModel);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The child gets the model before its bindings are flushed at the end of this method,
            // so it binds the value set here.
            mboundView3.setViewModel(viewModel);
            com.fenterex.util.BindingAdapters.bindAlpha(this.mboundView0, viewModelAlpha);
            com.fenterex.util.BindingAdapters.bindGoneVisibility(this.mboundView0, viewModelVisible);
            com.fenterex.util.BindingAdapters.bindElevation(this.mboundView0, viewModelElevation);
            // The visible Observable is reused for three purposes: root visibility and the
            // clickability of both images. Only the start image also gets a click target.
            com.fenterex.util.BindingAdapters.bindClickable(this.startImage, viewModelVisible);
            com.fenterex.util.BindingAdapters.bindOnClick(this.startImage, viewModelStartImageClick);
            com.fenterex.util.BindingAdapters.bindClickable(this.endImage, viewModelVisible);
        }
        // Runs outside the dirty check, so the child's own pending changes are flushed even on a
        // pass where this row had nothing dirty.
        executeBindingsOn(mboundView3);
    }

    /**
     * Accepts only a view tagged with this layout's tag string. Any other tag, including null,
     * throws a RuntimeException showing the tag found.
     */
    public static StickerSettingsActiveItemBinding inflate(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/sticker_settings_active_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StickerSettingsActiveItemBinding(bindingComponent, view);
    }
    
    /**
     * Forwards start image clicks to onStartImageClick. Null in putViewModel returns null, so no
     * listener is bound.
     */
    public static final class StickerSettingsActiveRunnable implements Runnable {
        private lynx.stock.chat.vm.widget.ActiveStickerPackViewModel viewModel;
        public final StickerSettingsActiveRunnable putViewModel(lynx.stock.chat.vm.widget.ActiveStickerPackViewModel a) {
            this.viewModel = a;
            return this.viewModel == null ? null : this;
        }
        @Override
        public final void run() {
            viewModel.onStartImageClick();
        }
    }
}
