/*
 * Binds one inactive sticker pack row: a DownloadImageView, the row frame and an included child
 * binding. Setting the model raises bit 0x1 and invalidateAll raises 0x2; invalidateAll and
 * hasPendingBindings also reach the child. executeBindings reads imageEnabled and visible and
 * builds three cached runnables. imageEnabled feeds both the download image and, through
 * ObservableUtils.negate, the row's long-click state. The child always has its bindings flushed
 * last.
 */
package lynx.stock.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binds a InactiveStickerPackViewModel to a DownloadImageView, a row frame and an included
 * sticker_settings_list_item layout.
 */
public final class StickerSettingsInactiveItemBinding extends ViewDataBinding  {

    /**
     * One include inside the view at index 0, using binding slot 2 and the
     * sticker_settings_list_item layout; 3 is the total slot count.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"sticker_settings_list_item"},
            new int[] {2},
            new int[] {lynx.stock.R.layout.sticker_settings_list_item});
    }
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    public final lynx.stock.widget.DownloadImageView stickerImage;
    private final android.widget.FrameLayout mboundView0;
    private final StickerIconTextBinding mboundView2;

    // variables
    private lynx.stock.chat.vm.widget.InactiveStickerPackViewModel mViewModel;
    private StickerSettingsInactiveRunnableG mViewModelImageEnabledRunnableG;
    private StickerSettingsInactiveRunnableF mViewModelPreviewSetRunnableF;
    private StickerSettingsInactiveRunnableI mViewModelPreviewPackRunnableI;
    private long mDirtyFlags = -1L;

    /**
     * Array indexes: 0 root frame, 1 download image, 2 child binding. The 0 passed to super means
     * no observable fields are watched, so onFieldChange always returns false.
     */
    private StickerSettingsInactiveItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.stickerImage = (lynx.stock.widget.DownloadImageView) bindings[1];
        this.stickerImage.setTag(null);
        this.mboundView2 = (StickerIconTextBinding) bindings[2];
        // Registers the child with this binding before the root frame is read.
        setContainedBinding(this.mboundView2);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The child is invalidated along with this binding, so a full rebind refreshes the included
     * layout too.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        mboundView2.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding's flags are non-zero or the child has bindings
     * queued.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 14 is the only recognised variable; other ids return false and change nothing.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // binding variable id of the view model
            case 14 :
                this.mViewModel = (lynx.stock.chat.vm.widget.InactiveStickerPackViewModel) variable;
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
     * Every local starts as null, so a null model binds null listeners and null Observables
     * everywhere.
     */
    @Override
    protected final void executeBindings() {
        rx.Observable<java.lang.Boolean> viewModelLongClickable = null;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        rx.Observable<java.lang.Boolean> viewModelVisible = null;
        rx.Observable<java.lang.Boolean> viewModelImageEnabled = null;
        StickerSettingsInactiveRunnableG viewModelDownloadClick = null;
        StickerSettingsInactiveRunnableF viewModelImageClick = null;
        StickerSettingsInactiveRunnableI viewModelItemLongClick = null;
        lynx.stock.chat.vm.widget.InactiveStickerPackViewModel viewModel = mViewModel;
        // Everything in this branch runs on a model change or after invalidateAll, because the
        // mask 0x3 covers both bits.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                    // Each runnable is created on first use and reused afterwards. putViewModel
                    // returns it because the model is non-null here.
                    viewModelDownloadClick = ((mViewModelImageEnabledRunnableG == null) ? (mViewModelImageEnabledRunnableG = new StickerSettingsInactiveRunnableG()) : mViewModelImageEnabledRunnableG).putViewModel(viewModel);
                    // read viewModel.imageEnabled()
                    viewModelImageEnabled = viewModel.imageEnabled();
                    // read viewModel.visible()
                    viewModelVisible = viewModel.visible();
                    viewModelImageClick = ((mViewModelPreviewSetRunnableF == null) ? (mViewModelPreviewSetRunnableF = new StickerSettingsInactiveRunnableF()) : mViewModelPreviewSetRunnableF).putViewModel(viewModel);
                    viewModelItemLongClick = ((mViewModelPreviewPackRunnableI == null) ? (mViewModelPreviewPackRunnableI = new StickerSettingsInactiveRunnableI()) : mViewModelPreviewPackRunnableI).putViewModel(viewModel);
                    // imageEnabled is read a second time into this local, which is then replaced
                    // by its negation after the null check. With a null model, negate receives
                    // null.
                    viewModelLongClickable = viewModel.imageEnabled();
            }
                // read com.fenterex.util.ObservableUtils.negate(viewModel.imageEnabled())
                viewModelLongClickable = com.fenterex.util.ObservableUtils.negate(viewModelLongClickable);
        }
        // Same mask as above, so both the download image and the row get fresh values on either
        // dirty bit.
        if ((dirtyFlags & 0x3L) != 0) {
            com.fenterex.util.BindingAdapters.bindClickable(this.stickerImage, viewModelVisible);
            com.fenterex.util.BindingAdapters.bindOnClick(this.stickerImage, viewModelImageClick);
            // The download image receives imageEnabled, and on the next line a download click
            // target, through static helpers on DownloadImageView. This is separate from the plain
            // click target bound just above.
            lynx.stock.widget.DownloadImageView.bindImageEnabled(this.stickerImage, viewModelImageEnabled);
            lynx.stock.widget.DownloadImageView.bindClickListener(this.stickerImage, viewModelDownloadClick);
            mboundView2.setViewModel(viewModel);
            // The row's long-click state comes from the negated Observable built above, not from
            // imageEnabled directly.
            com.fenterex.util.BindingAdapters.bindLongClickable(this.mboundView0, viewModelLongClickable);
            com.fenterex.util.BindingAdapters.bindGoneVisibility(this.mboundView0, viewModelVisible);
            com.fenterex.util.BindingAdapters.bindOnLongClick(this.mboundView0, viewModelItemLongClick);
        }
        // Flushes the child after setViewModel has handed it the model. It runs even when this
        // binding had nothing dirty.
        executeBindingsOn(mboundView2);
    }

    /**
     * Binds only a view whose tag equals this layout's tag string. A different or null tag throws
     * a RuntimeException.
     */
    public static StickerSettingsInactiveItemBinding inflate(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/sticker_settings_inactive_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StickerSettingsInactiveItemBinding(bindingComponent, view);
    }
    
    /**
     * Passed to DownloadImageView.bindClickListener, and forwards to onDownloadClick. The one
     * cached instance follows the latest model.
     */
    public static final class StickerSettingsInactiveRunnableG implements Runnable {
        private lynx.stock.chat.vm.widget.InactiveStickerPackViewModel viewModel;
        public final StickerSettingsInactiveRunnableG putViewModel(lynx.stock.chat.vm.widget.InactiveStickerPackViewModel a) {
            this.viewModel = a;
            return this.viewModel == null ? null : this;
        }
        @Override
        public final void run() {
            viewModel.onDownloadClick();
        }
    }

    /**
     * Bound as the plain click target of the download image, and forwards to onImageClick.
     */
    public static final class StickerSettingsInactiveRunnableF implements Runnable {
        private lynx.stock.chat.vm.widget.InactiveStickerPackViewModel viewModel;
        public final StickerSettingsInactiveRunnableF putViewModel(lynx.stock.chat.vm.widget.InactiveStickerPackViewModel a) {
            this.viewModel = a;
            return this.viewModel == null ? null : this;
        }
        @Override
        public final void run() {
            viewModel.onImageClick();
        }
    }

    /**
     * Bound as the long-click target of the row frame, and forwards to onItemLongClick. Null in
     * putViewModel yields null, so no listener is bound.
     */
    public static final class StickerSettingsInactiveRunnableI implements Runnable {
        private lynx.stock.chat.vm.widget.InactiveStickerPackViewModel viewModel;
        public final StickerSettingsInactiveRunnableI putViewModel(lynx.stock.chat.vm.widget.InactiveStickerPackViewModel a) {
            this.viewModel = a;
            return this.viewModel == null ? null : this;
        }
        @Override
        public final void run() {
            viewModel.onItemLongClick();
        }
    }
}
