/*
 * Attaches a ProfileViewModel to the lone ActionItemFrameLayout of its layout. bind validates the
 * root tag, and the constructor maps the view and requests a full pass. setVariable with id 14
 * stores the model and schedules a rebind, and executeBindings then delivers it to the action
 * item. All access to dirtyFlags is synchronized on the binding instance.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import lynx.stock.chat.vm.profile.ProfileViewModel;
import lynx.stock.widget.ActionItemFrameLayout;

public final class OpenChatBinding
    extends ViewDataBinding  {

    // variables
    private ProfileViewModel viewModel;
    
    // views
    private final ActionItemFrameLayout actionItem;

    // bit 0: view model changed, bit 1: full rebind requested
    private long dirtyFlags = -1L;

    private OpenChatBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot is mapped, and index 0 holds the action item.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.actionItem = (ActionItemFrameLayout) bindings[0];
        this.actionItem.setTag(null);
        setRootTag(root);
        // Sets only bit 1, so the initial pass refreshes the item with the current model, even if
        // that model is null.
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
            // This is the only id handled; other ids return false and no rebind is requested.
            case 14 :
                this.viewModel = (ProfileViewModel) variable;
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                // Notifies listeners on this binding about id 14 before the rebind is scheduled.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing inside the lock means bits set during the pass remain for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProfileViewModel viewModel = this.viewModel;

        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 0x2, so the model is
        // applied; after a reset to 0 nothing happens.
        if ((dirtyFlags & 0x3L) != 0) {
            this.actionItem.setViewModel(viewModel);
        }
    }

    public static OpenChatBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException showing the actual tag when the root does not belong to this
        // layout.
        if (!"layout/profile_open_chat_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OpenChatBinding(bindingComponent, view);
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
