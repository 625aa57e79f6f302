/*
 * Binds one view model to an image view and a text view: the model's icon observable goes to the
 * image and its title observable to the text, both through the shared BindingAdapters helpers.
 * Setting the model or invalidating sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those flags under the lock, and it pushes the observables
 * only if a relevant bit was set.
 */
package lynx.stock.databinding;

public final class StickerIconTextBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView2;
    // variables
    private lynx.stock.chat.vm.widget.StickerTabViewModel mViewModel;

    /**
     * Starts with every bit set, so nothing counts as clean before the first pass. Bit 0x1 means
     * the view model changed, and 0x2 means a full rebind was asked for.
     */
    private long mDirtyFlags = -1;

    public StickerIconTextBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View[] root) {
        super(bindingComponent, root[0], 0);
        // mapBindings fills a two-slot array from the whole root array: slot 0 is the image and
        // slot 1 the text view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView1 = (android.widget.ImageView) bindings[0];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[1];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs, so a pending 0x1 is replaced. 0x2 still falls
                // inside the 0x3 mask, so everything is rebound.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Id 14 is the view model variable, and any other id is refused by returning false.
            case 14 :
                setViewModel((lynx.stock.chat.vm.widget.StickerTabViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(lynx.stock.chat.vm.widget.StickerTabViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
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
        rx.Observable<java.lang.String> viewModelTitle = null;
        rx.Observable<android.graphics.Bitmap> viewModelIcon = null;
        lynx.stock.chat.vm.widget.StickerTabViewModel viewModel = mViewModel;

        // Mask 0x3 covers both a model change and a full rebind. With a null model both
        // observables stay null and are still handed to the adapters.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.icon
                    viewModelIcon = viewModel.getIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.fenterex.util.BindingAdapters.bindBitmapSrc(this.mboundView1, viewModelIcon);
            com.fenterex.util.BindingAdapters.bindText(this.mboundView2, viewModelTitle);
        }
    }
}
