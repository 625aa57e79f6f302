/*
 * Hosts five included sub-layouts inside one FrameLayout (found, not found, timeout, create and
 * searching) and hands the same IPublicGroupSuggestionItemViewModel to all of them. Setting the
 * model through setVariable marks this binding dirty. executeBindings then forwards the model to
 * each child binding and flushes each child's pending bindings in a fixed order. invalidateAll and
 * hasPendingBindings cascade to the five children too, so the row counts as pending while any
 * child is. Which child is visible is left to the children, each working from its own streams of
 * the shared model.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import lynx.stock.R;
import lynx.stock.chat.vm.chats.publicgroups.IPublicGroupSuggestionItemViewModel;

public final class ListEntryPublicGroupSearchBinding extends ViewDataBinding {

    /**
     * Six slots: index 0 is the FrameLayout root and indexes 1 to 5 are the included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The includes sit under root index 0. Each layout name pairs with the binding index and
        // layout resource at the same position: found is 1, not found 2, timeout 3, create 4 and
        // searching 5. The three arrays must stay equal in length and order.
        sIncludes.setIncludes(0,
                new String[]{"list_entry_public_group_search_found", "list_entry_public_group_search_not_found",
                "list_entry_public_group_search_timeout", "list_entry_public_group_search_create",
                "list_entry_public_group_search_searching"}, new int[]{1, 2, 3, 4, 5},
                new int[]{R.layout.list_entry_public_group_search_found,
                R.layout.list_entry_public_group_search_not_found, R.layout.list_entry_public_group_search_timeout,
                R.layout.list_entry_public_group_search_create, R.layout.list_entry_public_group_search_searching});
        sViewsWithIds = null;
    }

    // Bit 0: view model changed, bit 1: full rebind requested.
    private long mDirtyFlags;
    private final PublicGroupSearchCreateBinding createBinding;
    private final PublicGroupSearchFoundBinding foundBinding;
    private final PublicGroupSearchNotFoundBinding notFoundBinding;
    private final FrameLayout rootLayout;
    private final PublicGroupSearchSearchingBinding searchingBinding;
    private final PublicGroupSearchTimeoutBinding timeoutBinding;
    private IPublicGroupSuggestionItemViewModel viewModel;

    private ListEntryPublicGroupSearchBinding(DataBindingComponent component, View view) {
        super(component, view, 0);
        this.mDirtyFlags = -1;
        // mapBindings returns included layouts as their own binding objects, which are cast here
        // by index.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, ListEntryPublicGroupSearchBinding.sIncludes, ListEntryPublicGroupSearchBinding.sViewsWithIds);
        this.foundBinding = (PublicGroupSearchFoundBinding) bindings[1];
        // Registers the child as contained, so a rebind request from the child is routed through
        // this binding.
        this.setContainedBinding(this.foundBinding);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.notFoundBinding = (PublicGroupSearchNotFoundBinding) bindings[2];
        this.setContainedBinding(this.notFoundBinding);
        this.timeoutBinding = (PublicGroupSearchTimeoutBinding) bindings[3];
        this.setContainedBinding(this.timeoutBinding);
        this.createBinding = (PublicGroupSearchCreateBinding) bindings[4];
        this.setContainedBinding(this.createBinding);
        this.searchingBinding = (PublicGroupSearchSearchingBinding) bindings[5];
        this.setContainedBinding(this.searchingBinding);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected final boolean onFieldChange(int id, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        IPublicGroupSuggestionItemViewModel item = this.viewModel;
        // Children receive the model only when bit 0 or bit 1 is set. A null model is passed on to
        // them as null.
        if((dirtyFlags & 3) != 0) {
            this.foundBinding.setViewModel(item);
            this.notFoundBinding.setViewModel(item);
            this.timeoutBinding.setViewModel(item);
            this.createBinding.setViewModel(item);
            this.searchingBinding.setViewModel(item);
        }

        // Children are flushed on every pass, even one where this binding had no dirty bits, so
        // changes pending inside a child go out together with the parent.
        this.executeBindingsOn(this.foundBinding);
        this.executeBindingsOn(this.notFoundBinding);
        this.executeBindingsOn(this.timeoutBinding);
        this.executeBindingsOn(this.createBinding);
        this.executeBindingsOn(this.searchingBinding);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2;
        }

        // Children are invalidated before requestRebind, so the single rebind pass finds all of
        // them dirty.
        this.foundBinding.invalidateAll();
        this.notFoundBinding.invalidateAll();
        this.timeoutBinding.invalidateAll();
        this.createBinding.invalidateAll();
        this.searchingBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0) {
                return true;
            }
        }

        // Own flags are checked first, then each child in turn; any single pending binding makes
        // the result true.
        if(this.foundBinding.hasPendingBindings() || this.notFoundBinding.hasPendingBindings() || this.timeoutBinding.hasPendingBindings() || this.createBinding.hasPendingBindings()) {
            return true;
        }

        if(this.searchingBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    public static ListEntryPublicGroupSearchBinding bind(View view, DataBindingComponent component) {
        if(!"layout/list_entry_public_group_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }

        return new ListEntryPublicGroupSearchBinding(component, view);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        switch(variableId) {
            case 14: {
                // Stores the model directly instead of going through a setter. Only id 14 is
                // accepted.
                this.viewModel = (IPublicGroupSuggestionItemViewModel) value;
                synchronized(this) {
                    this.mDirtyFlags |= 1;
                }

                this.notifyPropertyChanged(14);
                super.requestRebind();
                return true;
            }
            default: {
                return false;
            }
        }
    }
}
