/*
 * Binds the username search result block. Its LinearLayout root holds a FrameLayout container with
 * four included states (found, not found, timed out, searching), plus a helper text view. The only
 * variable, id 14, is a username search result, and executeBindings passes it unchanged to all
 * four child bindings before running each one. Each child binds its own views from that shared
 * model; this binding only passes the model on. invalidateAll and hasPendingBindings also reach
 * all four children.
 */
package lynx.stock.databinding;

import android.view.View;

import lynx.stock.R;

public final class ChatsSearchUsernameBinding extends android.databinding.ViewDataBinding {
    /**
     * Seven slots: root 0, container 1, the four includes at 2 to 5, and the helper text at 6.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts =
            new android.databinding.ViewDataBinding.IncludedLayouts(7);
    private static final android.util.SparseIntArray viewIdMap =
            new android.util.SparseIntArray();
    static {
        // The includes are registered under index 1, the container, not the root, so the four
        // child layouts are looked up inside it at slots 2 to 5.
        includedLayouts.setIncludes(1,
                new String[] {"chats_search_username_found", "chats_search_username_not_found", "chats_search_username_timed_out", "chats_search_username_searching"},
                new int[] {2, 3, 4, 5},
                new int[] {R.layout.chats_search_username_found, R.layout.chats_search_username_not_found, R.layout.chats_search_username_timed_out, R.layout.chats_search_username_searching});

        // The helper text has an id but no expression, so it is found through this id map at slot
        // 6.
        viewIdMap.put(R.id.recent_list_helper_tag, 6);
    }
    // views
    public final lynx.stock.widget.RobotoTextView helperText;
    private final lynx.stock.databinding.ChatsSearchUsernameTimedOutBinding timedOutBinding;
    private final android.widget.LinearLayout root;
    private final lynx.stock.databinding.ChatsSearchUsernameNotFoundBinding notFoundBinding;
    private final lynx.stock.databinding.ChatsSearchUsernameSearchingBinding searchingBinding;
    private final android.widget.FrameLayout container;
    private final lynx.stock.databinding.ChatsSearchUsernameFoundBinding foundBinding;
    // variables
    private lynx.stock.chat.vm.chats.search.IUsernameSearchResult viewModel;
    private long mDirtyFlags = -1L;

    private ChatsSearchUsernameBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.container = (android.widget.FrameLayout) bindings[1];
        this.container.setTag(null);
        this.foundBinding = (lynx.stock.databinding.ChatsSearchUsernameFoundBinding) bindings[2];
        setContainedBinding(this.foundBinding);
        this.notFoundBinding = (lynx.stock.databinding.ChatsSearchUsernameNotFoundBinding) bindings[3];
        setContainedBinding(this.notFoundBinding);
        this.timedOutBinding = (lynx.stock.databinding.ChatsSearchUsernameTimedOutBinding) bindings[4];
        setContainedBinding(this.timedOutBinding);
        this.searchingBinding = (lynx.stock.databinding.ChatsSearchUsernameSearchingBinding) bindings[5];
        setContainedBinding(this.searchingBinding);
        // Its tag is left alone, since it was found by id rather than by a binding tag.
        this.helperText = (lynx.stock.widget.RobotoTextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, then invalidates each of the four children in turn.
                mDirtyFlags = 0x2L;
        }
        foundBinding.invalidateAll();
        notFoundBinding.invalidateAll();
        timedOutBinding.invalidateAll();
        searchingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked first, then each child in order; the first
            // child with pending work ends the check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (foundBinding.hasPendingBindings()) {
            return true;
        }
        if (notFoundBinding.hasPendingBindings()) {
            return true;
        }
        if (timedOutBinding.hasPendingBindings()) {
            return true;
        }
        if (searchingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Only id 14 is accepted; any other id returns false and changes nothing.
            case 14 :
                this.viewModel = (lynx.stock.chat.vm.chats.search.IUsernameSearchResult) variable;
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
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        // Read and cleared under the lock so that a setVariable during the pass marks the next
        // pass dirty.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        lynx.stock.chat.vm.chats.search.IUsernameSearchResult viewModel = this.viewModel;


        // Example: with flags 0x1 after setVariable, 0x1 & 0x3 is nonzero, so all four children
        // get the model, and each child's setViewModel schedules its own rebind.
        if ((dirtyFlags & 0x3L) != 0) {
                    this.foundBinding.setViewModel(viewModel);
                    this.notFoundBinding.setViewModel(viewModel);
                    this.timedOutBinding.setViewModel(viewModel);
                    this.searchingBinding.setViewModel(viewModel);
        }
        // All four children run on every pass, in the fixed order found, not found, timed out,
        // searching; each one flushes only its own pending changes.
        executeBindingsOn(foundBinding);
        executeBindingsOn(notFoundBinding);
        executeBindingsOn(timedOutBinding);
        executeBindingsOn(searchingBinding);
    }

    public static ChatsSearchUsernameBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view whose tag does not match this layout, a null tag included, gets a
        // RuntimeException.
        if ("layout/chats_search_username_0".equals(view.getTag())) {
            return new ChatsSearchUsernameBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }
}
