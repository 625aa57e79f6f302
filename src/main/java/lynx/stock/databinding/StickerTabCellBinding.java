/*
 * Binds a cell view model to a frame layout and its image. The frame gets the background
 * observable, a click listener that calls refresh and a long-click listener that calls select, and
 * the image gets the bitmap observable. Instances come only from bind, which checks the root's
 * layout tag before building. Changes mark bits in mDirtyFlags and request a rebind;
 * executeBindings snapshots and clears those bits under the lock and reapplies all four bindings
 * when either bit is set. The two nested runnables are cached per binding and re-pointed at the
 * current model on each pass.
 */
package lynx.stock.databinding;

public final class StickerTabCellBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }


    /**
     * Every bit is set at first, so hasPendingBindings reports true until the first pass clears
     * it.
     */
    private long mDirtyFlags = -1;

    private final android.widget.FrameLayout mboundView0;

    public final android.widget.ImageView image;

    // variables
    private lynx.stock.chat.vm.widget.StickerTabCellViewModel mViewModel;

    // values
    private lynx.stock.databinding.StickerTabCellBinding.TabRefreshRunnable mViewModelRefreshAndroidViewViewOnClickListener;

    /**
     * Both listener fields are created lazily on the first pass that has a non-null model and are
     * then reused. The same object therefore stays attached to the frame across rebinds.
     */
    private lynx.stock.databinding.StickerTabCellBinding.TabSelectRunnable mViewModelSelectAndroidViewViewOnLongClickListener;

    private StickerTabCellBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // The two slots are the root frame and the image.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.image = (android.widget.ImageView) bindings[1];
        this.image.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 14 :
                // The cast throws ClassCastException if id 14 is given a value of another type. A
                // null value is allowed, and the next pass then hands null values to every
                // adapter.
                this.mViewModel = (lynx.stock.chat.vm.widget.StickerTabCellViewModel) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(14);
                super.requestRebind();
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        rx.Observable<java.lang.Integer> viewModelBackground = null;
        rx.Observable<android.graphics.Bitmap> viewModelBitmap = null;
        lynx.stock.chat.vm.widget.StickerTabCellViewModel viewModel = mViewModel;
        lynx.stock.databinding.StickerTabCellBinding.TabRefreshRunnable viewModelRefreshAndroidViewViewOnClickListener = null;
        lynx.stock.databinding.StickerTabCellBinding.TabSelectRunnable viewModelSelectAndroidViewViewOnLongClickListener = null;

        // A null model skips every read, so all four values passed below are null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.background
                    viewModelBackground = viewModel.getBackground();
                    // read viewModel.bitmap
                    viewModelBitmap = viewModel.getBitmap();
                    // read viewModel::refresh
                    viewModelRefreshAndroidViewViewOnClickListener = (mViewModelRefreshAndroidViewViewOnClickListener == null) ? (mViewModelRefreshAndroidViewViewOnClickListener = new lynx.stock.databinding.StickerTabCellBinding.TabRefreshRunnable()) : mViewModelRefreshAndroidViewViewOnClickListener;
                    // withViewModel returns the cached runnable itself here because the model is
                    // non-null; it returns null only for a null model.
                    viewModelRefreshAndroidViewViewOnClickListener = viewModelRefreshAndroidViewViewOnClickListener.withViewModel(viewModel);
                    // read viewModel::select
                    viewModelSelectAndroidViewViewOnLongClickListener = (mViewModelSelectAndroidViewViewOnLongClickListener == null) ? (mViewModelSelectAndroidViewViewOnLongClickListener = new lynx.stock.databinding.StickerTabCellBinding.TabSelectRunnable()) : mViewModelSelectAndroidViewViewOnLongClickListener;
                    viewModelSelectAndroidViewViewOnLongClickListener = viewModelSelectAndroidViewViewOnLongClickListener.withViewModel(viewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.fenterex.util.BindingAdapters.bindBackground(this.mboundView0, viewModelBackground);
            com.fenterex.util.BindingAdapters.bindOnClick(this.mboundView0, viewModelRefreshAndroidViewViewOnClickListener);
            com.fenterex.util.BindingAdapters.bindOnLongClick(this.mboundView0, viewModelSelectAndroidViewViewOnLongClickListener);
            com.fenterex.util.BindingAdapters.bindBitmapSrc(this.image, viewModelBitmap);
        }
    }
    public static StickerTabCellBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Guards against binding a view inflated from another layout. A missing tag also fails,
        // since equals on a string literal with null is false.
        if (!"layout/sticker_tab_cell_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StickerTabCellBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    public static final class TabSelectRunnable implements java.lang.Runnable {
        private lynx.stock.chat.vm.widget.StickerTabCellViewModel value;
        /**
         * Stores the model and returns this, or returns null when the model is null so the adapter
         * gets no listener.
         */
        public lynx.stock.databinding.StickerTabCellBinding.TabSelectRunnable withViewModel(lynx.stock.chat.vm.widget.StickerTabCellViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            value.select();
        }
    }
    /**
     * Click listener whose run calls refresh on the last stored model; withViewModel follows the
     * same null rule as its sibling.
     */
    public static final class TabRefreshRunnable implements java.lang.Runnable {
        private lynx.stock.chat.vm.widget.StickerTabCellViewModel value;
        public lynx.stock.databinding.StickerTabCellBinding.TabRefreshRunnable withViewModel(lynx.stock.chat.vm.widget.StickerTabCellViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            value.refresh();
        }
    }
}
