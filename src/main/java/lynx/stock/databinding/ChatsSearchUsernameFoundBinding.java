/*
 * Binds the found state of a username search: a FrameLayout root that wraps an included
 * individual-contact row. setViewModel, also reached through setVariable id 14, stores the result
 * and schedules a rebind. executeBindings passes the model to the child row and gives the model's
 * found stream, together with the root, to bindGoneVisibility. The parent username binding calls
 * setViewModel on this binding directly.
 */
package lynx.stock.databinding;

import android.view.View;

import lynx.stock.R;

public final class ChatsSearchUsernameFoundBinding extends android.databinding.ViewDataBinding {
    /**
     * Two slots: the root at 0 and the individual-contact include at 1.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts =
            new android.databinding.ViewDataBinding.IncludedLayouts(2);
    private static final android.util.SparseIntArray viewIdMap = null;
    static {
        includedLayouts.setIncludes(0,
                new String[] {"chats_search_individual"},
                new int[] {1},
                new int[] {R.layout.chats_search_individual});

    }
    // views
    private final lynx.stock.databinding.ChatsSearchIndividualBinding individualBinding;
    private final android.widget.FrameLayout root;
    // variables
    private lynx.stock.chat.vm.chats.search.IUsernameSearchResult viewModel;
    /**
     * Bit 0x1 means a new view model and bit 0x2 a full invalidation; both are tested together
     * with mask 0x3.
     */
    private long mDirtyFlags = -1L;

    private ChatsSearchUsernameFoundBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap);
        this.individualBinding = (lynx.stock.databinding.ChatsSearchIndividualBinding) bindings[1];
        setContainedBinding(this.individualBinding);
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 only, then invalidates the child row as well.
                mDirtyFlags = 0x2L;
        }
        individualBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (individualBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 14 :
                // Delegates, so the typed setter and the generic path follow one update sequence.
                setViewModel((lynx.stock.chat.vm.chats.search.IUsernameSearchResult) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the model even when it is null. In that case executeBindings passes a null found
     * stream and a null model to the child.
     */
    public final void setViewModel(lynx.stock.chat.vm.chats.search.IUsernameSearchResult viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock, so a setViewModel that arrives during the pass marks the
            // next pass dirty.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        lynx.stock.chat.vm.chats.search.IUsernameSearchResult viewModel = this.viewModel;
        // viewModel.found
        rx.Observable<java.lang.Boolean> viewModelFound = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // Without a view model the found stream stays null.
                if (viewModel != null) {
                    // read viewModel.found
                    viewModelFound = viewModel.isFound();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                    this.individualBinding.setViewModel(viewModel);
                    // The root's visibility is driven by the found stream, passed along with the
                    // root to bindGoneVisibility.
                    com.fenterex.util.BindingAdapters.bindGoneVisibility(this.root, viewModelFound);
        }
        // The child row runs on every pass, even when this binding had nothing dirty.
        executeBindingsOn(individualBinding);
    }

    public static ChatsSearchUsernameFoundBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view whose tag does not match this layout, a null tag included, gets a
        // RuntimeException.
        if ("layout/chats_search_username_found_0".equals(view.getTag())) {
            return new ChatsSearchUsernameFoundBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }
}
