/*
 * Hosts two included layouts, a profile view and a loading view, inside one FrameLayout and feeds
 * both the same ProfileScreenState. invalidateAll, hasPendingBindings and executeBindings each
 * cascade to the two child bindings, so a caller only works with this binding. Construction goes
 * through bind, which checks the root view's tag before wrapping it.
 */
package lynx.stock.databinding;

import lynx.stock.R;

public final class ChatLoadProfileViewBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: slot 0 is the container, and the includes attached to it fill slots
        // 1 and 2 with the child bindings for the profile and loading layouts.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"chat_profile_view", "profile_loading_view"},
            new int[] {1, 2},
            new int[] {R.layout.chat_profile_view,
                R.layout.profile_loading_view});
        sViewsWithIds = null;
    }
    // views
    private final android.widget.FrameLayout container;
    private final lynx.stock.databinding.ChatProfileViewBinding profileViewBinding;
    private final lynx.stock.databinding.LoadingViewBinding loadingViewBinding;
    // variables
    private lynx.stock.chat.vm.profile.ProfileScreenState mViewModel;
    // binding status
    private long mDirtyFlags = -1L;
    
    private ChatLoadProfileViewBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.profileViewBinding = (lynx.stock.databinding.ChatProfileViewBinding) bindings[1];
        setContainedBinding(this.profileViewBinding);
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.loadingViewBinding = (lynx.stock.databinding.LoadingViewBinding) bindings[2];
        setContainedBinding(this.loadingViewBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidate bit; bit 0x1 is set when the view model is
                // assigned through setVariable.
                mDirtyFlags = 0x2L;
        }
        profileViewBinding.invalidateAll();
        loadingViewBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (profileViewBinding.hasPendingBindings()) {
            return true;
        }
        if (loadingViewBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 14 :
                // There is no separate setter; id 14 is the only variable this binding accepts,
                // and any other id returns false without changing state.
                this.mViewModel = (lynx.stock.chat.vm.profile.ProfileScreenState) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(14);
                super.requestRebind();
                break;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        lynx.stock.chat.vm.profile.ProfileScreenState viewModel = mViewModel;
        // Both children receive the same view model whenever it changes or the binding is
        // invalidated.
        if ((dirtyFlags & 0x3L) != 0) {
            this.profileViewBinding.setViewModel(viewModel);
            this.loadingViewBinding.setViewModel(viewModel);
        }
        // Children are flushed on every pass, even when no parent bit is set, so changes queued on
        // a child alone still reach its views.
        executeBindingsOn(profileViewBinding);
        executeBindingsOn(loadingViewBinding);
    }

    public static ChatLoadProfileViewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view carrying this layout tag is accepted; any other view, including one with no
        // tag, raises a RuntimeException.
        if (!"layout/chat_load_profile_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChatLoadProfileViewBinding(bindingComponent, view);
    }
}
