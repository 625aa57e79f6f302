/*
 * Binds a settings screen with six mapped views. Only the recycler view gets a value from the
 * StickerPackListView variable under id 14. Setting that variable raises bit 0x1 and invalidateAll
 * raises 0x2. On either bit, executeBindings passes the current value, possibly null, to
 * StickerSettingsRecyclerView.bindViewModel.
 */
package lynx.stock.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binds only the recycler view, to a StickerPackListView. The top bar, back button and label are
 * exposed as fields but carry no bound values.
 */
public final class StickerSettingsBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots 2 to 5, which lets mapBindings find the top bar, back button,
     * back image and label by id.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(lynx.stock.R.id.sticker_settings_top_bar, 2);
        sViewsWithIds.put(lynx.stock.R.id.back_button, 3);
        sViewsWithIds.put(lynx.stock.R.id.back_button_image, 4);
        sViewsWithIds.put(lynx.stock.R.id.label_sticker_settings, 5);
    }

    // views
    public final android.widget.FrameLayout backButton;
    public final android.widget.ImageView backButtonImage;
    public final lynx.stock.widget.RobotoTextView label;
    private final android.widget.FrameLayout mboundView0;
    public final lynx.stock.widget.StickerSettingsRecyclerView recyclerView;
    public final android.widget.FrameLayout topBar;

    // variables
    private lynx.stock.chat.vm.StickerPackListView mViewModel;
    private long mDirtyFlags = -1L;

    private StickerSettingsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Views found by id keep their tags; only the two bound views below have their tags
        // cleared.
        this.backButton = (android.widget.FrameLayout) bindings[3];
        this.backButtonImage = (android.widget.ImageView) bindings[4];
        this.label = (lynx.stock.widget.RobotoTextView) bindings[5];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (lynx.stock.widget.StickerSettingsRecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.topBar = (android.widget.FrameLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flags to 0x2 and requests a rebind. Whichever bit is set, the next pass rebinds the
     * recycler view.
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
     * Only id 14 is accepted, and the value is cast to StickerPackListView. Other ids return false
     * without raising a dirty bit.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // binding variable id of the view model
            case 14 :
                this.mViewModel = (lynx.stock.chat.vm.StickerPackListView) variable;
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
     * Snapshots and clears the flags under the lock. A value set during the pass therefore
     * triggers one more pass instead of being dropped.
     */
    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        lynx.stock.chat.vm.StickerPackListView viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // Called even when no view model has been set, in which case bindViewModel receives
            // null.
            lynx.stock.widget.StickerSettingsRecyclerView.bindViewModel(this.recyclerView, viewModel);
        }
    }

    /**
     * Requires the root's tag to equal this layout's tag string; otherwise it throws a
     * RuntimeException naming the tag found.
     */
    public static StickerSettingsBinding inflate(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/sticker_settings_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StickerSettingsBinding(bindingComponent, view);
    }
}
