/*
 * Makes a single ImageView clickable and routes a click to an ISmileyPopupItemViewModel's select
 * through a cached SmileyShopItemRunnable. The view model comes only through setVariable id 14,
 * which sets dirty bit 0x1. A full rebind uses 0x2, and either bit sends executeBindings through
 * the runnable refresh and the click binding. Nothing else about the icon, such as its image, is
 * bound here.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import lynx.stock.chat.vm.widget.ISmileyPopupItemViewModel;

public final class SmileyShopItemLayoutBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ImageView icon;
    private ISmileyPopupItemViewModel mViewModel;
    private long mDirtyFlags = -1;
    /**
     * Cached click runnable. It is created once a non-null view model is seen and is pointed at
     * the current one on every pass.
     */
    private SmileyShopItemRunnable mLynxStockChatVmWidgetISmileyPopupItemViewModelSelectAndroidViewViewOnClickCom;

    private SmileyShopItemLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot: the root ImageView is the only bound view.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.icon = (ImageView) bindings[0];
        this.icon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 forces a full pass through mask 0x3 even when no view model has been set.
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
            case 14:
                // This class has no setter; the view model can only be supplied through this case.
                this.mViewModel = (ISmileyPopupItemViewModel) variable;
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
            // Atomic copy and reset, so a view model set while binding runs triggers a further
            // pass.
            mDirtyFlags = 0;
        }
        ISmileyPopupItemViewModel viewModel = mViewModel;
        // Stays null when the view model is null, which binds the icon with a null click action.
        lynx.stock.databinding.SmileyShopItemLayoutBinding.SmileyShopItemRunnable lynxStockChatVmWidgetISmileyPopupItemViewModelSelectAndroidViewViewOnClickCom = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if(viewModel != null) {

                    // Lazy creation means the runnable object is allocated once and then reused
                    // across passes.
                    if (mLynxStockChatVmWidgetISmileyPopupItemViewModelSelectAndroidViewViewOnClickCom == null) {
                        mLynxStockChatVmWidgetISmileyPopupItemViewModelSelectAndroidViewViewOnClickCom = new SmileyShopItemRunnable();
                    }
                    mLynxStockChatVmWidgetISmileyPopupItemViewModelSelectAndroidViewViewOnClickCom.withViewModel(viewModel);

                    lynxStockChatVmWidgetISmileyPopupItemViewModelSelectAndroidViewViewOnClickCom = mLynxStockChatVmWidgetISmileyPopupItemViewModelSelectAndroidViewViewOnClickCom;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Click handling is the only binding on the icon.
            com.fenterex.util.BindingAdapters.bindOnClick(this.icon, (lynxStockChatVmWidgetISmileyPopupItemViewModelSelectAndroidViewViewOnClickCom));
        }
    }

    public static SmileyShopItemLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view's tag must match this layout's tag, otherwise the exception reports the actual
        // tag.
        if (!"layout/smiley_shop_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SmileyShopItemLayoutBinding(bindingComponent, view);
    }
    /**
     * Runnable handed to bindOnClick. It calls select on the last view model given to
     * withViewModel.
     */
    public static final class SmileyShopItemRunnable implements Runnable {
        private ISmileyPopupItemViewModel value;
        public SmileyShopItemRunnable withViewModel(ISmileyPopupItemViewModel value) {
            this.value = value;
            // Returns null for a null view model so the result can mean "no action". The field is
            // set either way.
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // select runs against the view model stored at click time, not at bind time.
            this.value.select();
        }
    }
}
