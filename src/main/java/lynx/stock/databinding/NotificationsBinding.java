/*
 * Feeds a ProfileEditViewModel into the one ToggleActionItemFrameLayout of its layout. bind checks
 * that the root carries the expected tag and constructs the binding, which then requests a full
 * pass. setVariable with id 14 stores the model, sets bit 0 and schedules a rebind.
 * executeBindings reads and clears the bits under the binding's lock, then sets the model on the
 * toggle item. This binding uses ProfileEditViewModel, unlike the action-item bindings, which take
 * ProfileViewModel.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import lynx.stock.chat.vm.profile.ProfileEditViewModel;
import lynx.stock.widget.ToggleActionItemFrameLayout;

public final class NotificationsBinding
    extends ViewDataBinding  {

    // variables
    private ProfileEditViewModel viewModel;
    
    // views
    private final ToggleActionItemFrameLayout toggleItem;

    // bit 0: view model changed, bit 1: full rebind requested
    private long dirtyFlags = -1L;

    private NotificationsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The toggle item is the layout's only mapped view and lands in slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.toggleItem = (ToggleActionItemFrameLayout) bindings[0];
        this.toggleItem.setTag(null);
        setRootTag(root);
        // Ensures one binding pass after construction, even if no model is ever supplied.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // A value under id 14 must be a ProfileEditViewModel or the cast throws; other ids
            // return false.
            case 14 :
                this.viewModel = (ProfileEditViewModel) variable;
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(14);
                super.requestRebind();
                return true;
            default:
                variableSet = false;
        }
        
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers zero observed fields, so there is nothing here to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock keeps a concurrent setVariable from being lost
            // between the read and the reset.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProfileEditViewModel viewModel = this.viewModel;

        // The mask 0x3 lets either the changed-model bit or the full-rebind bit update the toggle;
        // a null model is passed through.
        if ((dirtyFlags & 0x3L) != 0) {
            this.toggleItem.setViewModel(viewModel);
        }
    }

    public static NotificationsBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched tag throws before the constructor can touch the view.
        if (!"layout/profile_notifications_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NotificationsBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
