/*
 * Binds one emoji status picker cell to a ThemeRowContract: the icon image from the model's icon
 * resource, the frame's selected state from its Boolean observable, and a click on the frame that
 * calls the model's select. setViewModel sets dirty bit 1 and invalidateAll sets bit 2.
 * executeBindings takes and clears the flags under the lock and rebinds all three values when
 * either bit is set. bind accepts only a root tagged with this layout's tag.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import lynx.stock.chat.vm.chats.profile.ThemeRowContract;

import rx.Observable;

public final class EmojiStatusPickerItemBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    
    private final FrameLayout frame;
    private final ImageView icon;
    /**
     * Made lazily on the first rebind that has a model, then re-pointed at each later model, so
     * one listener object serves the frame.
     */
    private StatusRunnable statusRunnable;
    private ThemeRowContract viewModel;

    /**
     * -1 marks everything dirty until the constructor's invalidateAll sets exactly 2.
     */
    private long mDirtyFlags = -1L;

    private EmojiStatusPickerItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.frame = (FrameLayout) bindings[0];
        this.frame.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 2 instead of ORing it in; a pending bit 1 is lost, but executeBindings reacts to
     * either bit the same way.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    /**
     * Only id 14 is handled; the cast throws ClassCastException for a value that is not a
     * ThemeRowContract.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 14 :
                setViewModel((ThemeRowContract) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * Example: flags that are 0 after a pass become 1 here, so the next executeBindings rebinds
     * the icon, selected state and click action.
     */
    public void setViewModel(ThemeRowContract viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 1L;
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
            // Clearing inside the lock means a model set after the snapshot re-marks the flags and
            // gets its own rebind.
            mDirtyFlags = 0;
        }
        // These defaults stay when the model is null, so resource id 0, a null observable and a
        // null click listener are pushed to the views.
        int viewModelIconRes = 0;
        Observable<Boolean> viewModelSelectedObservable = null;
        ThemeRowContract viewModel = this.viewModel;
        lynx.stock.databinding.EmojiStatusPickerItemBinding.StatusRunnable viewModelSelectAndroidViewViewOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 3) != 0) {
                    if (viewModel != null) {
                        viewModelIconRes = viewModel.getIconRes();
                        viewModelSelectedObservable = viewModel.getSelectedObservable();
                                if (statusRunnable == null) {
                                    statusRunnable = new StatusRunnable();
                                }
                                viewModelSelectAndroidViewViewOnClickAndroidViewViewOnClickListener = statusRunnable.setViewModel(viewModel);
                    }
        }
        if ((dirtyFlags & 3) != 0) {
            com.fenterex.util.BindingAdapters.bindOnClick(this.frame, viewModelSelectAndroidViewViewOnClickAndroidViewViewOnClickListener);
            com.fenterex.util.BindingAdapters.bindSelected(this.frame, viewModelSelectedObservable);
            this.icon.setImageResource(viewModelIconRes);
        }
    }
    public static EmojiStatusPickerItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/emoji_status_picker_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EmojiStatusPickerItemBinding(bindingComponent, view);
    }
    
    /**
     * Click action bound to the frame; run calls select on the model last passed to setViewModel.
     */
    public static final class StatusRunnable implements Runnable {
        private ThemeRowContract value;
    
        @Override
        public void run() {

            value.select();
        }
    
        public lynx.stock.databinding.EmojiStatusPickerItemBinding.StatusRunnable setViewModel(ThemeRowContract value) {
            this.value = value;
            // A null model yields a null listener, so no runnable is handed out without a model.
            return this.value == null ? null : this;
        }
    }
}
