/*
 * Binding for one sticker cell, with a single StickerItemViewModel variable under id 14. A rebind
 * is triggered by setting the model (bit 0x1) or by invalidateAll (bit 0x2). executeBindings then
 * reads the model's bitmap and cellSize Observables and derives a null check from the bitmap. It
 * also aims a cached StickerCellRunnable at the model and passes everything to the adapters.
 */
package lynx.stock.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binds a StickerItemViewModel to a cell frame sized from cellSize, a clickable animated image and
 * a progress view.
 */
public final class StickerCellBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    private final android.widget.FrameLayout mboundView0;
    public final lynx.stock.widget.AnimatedImageView animatedImage;
    public final com.github.rahatarmanahmed.cpv.CircularProgressView progressView;

    // variables
    private lynx.stock.chat.vm.widget.StickerItemViewModel mViewModel;
    private StickerCellRunnable mViewModelSendStickerRunnable;
    /**
     * -1 marks everything dirty until the constructor's invalidateAll sets 0x2; executeBindings
     * reacts to either bit through the mask 0x3.
     */
    private long mDirtyFlags = -1L;

    /**
     * Three bound views: index 0 is the root frame, 1 the progress view and 2 the animated image.
     * The 0 passed to super means no observable fields are watched.
     */
    private StickerCellBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.animatedImage = (lynx.stock.widget.AnimatedImageView) bindings[2];
        this.animatedImage.setTag(null);
        this.progressView = (com.github.rahatarmanahmed.cpv.CircularProgressView) bindings[1];
        this.progressView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites rather than adds to the flags; since either bit causes a full rebind, a pending
     * 0x1 is not lost.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 14 is recognised and returns true. Any other id returns false without marking the
     * binding dirty.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // binding variable id of the view model
            case 14 :
                this.mViewModel = (lynx.stock.chat.vm.widget.StickerItemViewModel) variable;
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
     * Locals start as null, so a null model binds null everywhere. The click target also stays
     * null in that case.
     */
    @Override
    protected final void executeBindings() {
        StickerCellRunnable viewModelStickerClick = null;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        rx.Observable<android.graphics.Bitmap> viewModelStickerBitmap = null;
        rx.Observable<java.lang.Boolean> viewModelStickerBitmapIsNull = null;
        rx.Observable<java.lang.Integer> viewModelCellSize = null;
        lynx.stock.chat.vm.widget.StickerItemViewModel viewModel = mViewModel;
        // The null check on the bitmap is derived even when the model is null;
        // ObservableUtils.isNull then receives a null source.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                    // read viewModel.stickerBitmap()
                    viewModelStickerBitmap = viewModel.stickerBitmap();
                    // read viewModel.cellSize()
                    viewModelCellSize = viewModel.cellSize();
                    // Created on first use and reused on later passes. putViewModel returns the
                    // runnable itself because the model is non-null here.
                    viewModelStickerClick = ((mViewModelSendStickerRunnable == null) ? (mViewModelSendStickerRunnable = new StickerCellRunnable()) : mViewModelSendStickerRunnable).putViewModel(viewModel);
            }
                // read com.fenterex.util.ObservableUtils.isNull(viewModel.stickerBitmap())
                viewModelStickerBitmapIsNull = com.fenterex.util.ObservableUtils.isNull(viewModelStickerBitmap);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The same cellSize Observable sets both the minimum height and the height of the root
            // frame.
            com.fenterex.util.BindingAdapters.bindMinHeight(this.mboundView0, viewModelCellSize);
            com.fenterex.util.BindingAdapters.bindHeight(this.mboundView0, viewModelCellSize);
            com.fenterex.util.BindingAdapters.bindOnClick(this.animatedImage, viewModelStickerClick);
            // One bitmap Observable drives two things: the image source, and on the next line the
            // image's visibility.
            com.fenterex.util.BindingAdapters.bindBitmapSrc(this.animatedImage, viewModelStickerBitmap);
            com.fenterex.util.BindingAdapters.bindVisibilityFromBitmap(this.animatedImage, viewModelStickerBitmap);
            // The progress view's visibility comes from the null check on the bitmap rather than
            // from the bitmap itself.
            com.fenterex.util.BindingAdapters.bindGoneVisibility(this.progressView, viewModelStickerBitmapIsNull);
        }
    }

    /**
     * Binds a view that is already inflated, but only if its tag equals this layout's tag string.
     * Otherwise, or on a null tag, it throws a RuntimeException.
     */
    public static StickerCellBinding inflate(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/sticker_cell_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StickerCellBinding(bindingComponent, view);
    }
    
    /**
     * Forwards clicks on the animated image to onStickerClick. Only one instance exists per
     * binding, so earlier listeners follow the latest model.
     */
    public static final class StickerCellRunnable implements Runnable {
        private lynx.stock.chat.vm.widget.StickerItemViewModel viewModel;
        public final StickerCellRunnable putViewModel(lynx.stock.chat.vm.widget.StickerItemViewModel a) {
            this.viewModel = a;
            return this.viewModel == null ? null : this;
        }
        @Override
        public final void run() {
            viewModel.onStickerClick();
        }
    }
}
