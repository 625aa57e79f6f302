/*
 * Binds three separate models to a public group search screen. A search-bar model goes to the
 * search bar and a list model goes to the group list. A title-state model feeds an included
 * empty-view binding and also decides whether the group list is visible. Each setter sets its own
 * dirty bit, and executeBindings tests a separate mask per model, so changing one model rebinds
 * only the views that depend on it, while the bit set by invalidateAll rebinds all of them.
 * Changes reported for the single observed field only set a further bit.
 */
package lynx.stock.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import lynx.stock.R;
import lynx.stock.chat.view.TransitionableSearchBarViewImpl;
import lynx.stock.widget.PublicGroupSearchRecyclerView;

import rx.Observable;

public final class PublicGroupSearchBinding extends ViewDataBinding  {

    /**
     * The empty-view layout is included inside the view in slot 0 and its binding is stored in
     * slot 3; with a null id table, views are found by their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0,
            new String[] {"suggested_groups_empty_view"},
            new int[] {3},
            new int[] { R.layout.suggested_groups_empty_view});
        sViewsWithIds = null;
    }
    // views
    public final TransitionableSearchBarViewImpl searchBar;
    public final SuggestedGroupsEmptyViewBinding suggestedGroupsEmptyView;
    public final View searchBarContainer;
    public final PublicGroupSearchRecyclerView groupList;
    public final lynx.stock.chat.view.AnimatingSearchBarLayout animatingSearchBar;
    // variables
    private lynx.stock.chat.vm.chats.publicgroups.IPublicGroupSearchViewModel mSearchBarState;
    private lynx.stock.chat.vm.chats.publicgroups.IPublicGroupSearchBarViewModel mTitleState;
    private lynx.stock.chat.vm.chats.publicgroups.IPublicGroupListViewModel mGroupSearchViewModel;
    // bit 0: observed field changed, bit 1: group list model, bit 2: search bar state,
    // bit 3: title state, bit 4: full rebind requested
    private long mDirtyFlags = -1L;

    private PublicGroupSearchBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 passed to super declares one locally observed field, whose changes arrive in
        // onFieldChange with local id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.searchBar = (TransitionableSearchBarViewImpl) bindings[2];
        this.searchBar.setTag(null);
        this.suggestedGroupsEmptyView = (SuggestedGroupsEmptyViewBinding) bindings[3];
        setContainedBinding(this.suggestedGroupsEmptyView);
        this.searchBarContainer = (View) bindings[0];
        this.searchBarContainer.setTag(null);
        this.groupList = (PublicGroupSearchRecyclerView) bindings[1];
        this.groupList.setTag(null);
        this.animatingSearchBar = (lynx.stock.chat.view.AnimatingSearchBarLayout) bindings[0];
        this.animatingSearchBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x10L;
        }
        suggestedGroupsEmptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (suggestedGroupsEmptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Ids 7, 16 and 17 map to the title, search-bar and list setters; any other id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 7 :
                setTitleState((lynx.stock.chat.vm.chats.publicgroups.IPublicGroupSearchBarViewModel) variable);
                break;
            case 16 :
                setSearchBarState((lynx.stock.chat.vm.chats.publicgroups.IPublicGroupSearchViewModel) variable);
                break;
            case 17 :
                setGroupSearchViewModel((lynx.stock.chat.vm.chats.publicgroups.IPublicGroupListViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Each setter sets its own bit (search bar 0x4, title 0x8, list 0x2) and notifies its own
     * property id, which lets executeBindings tell which model changed.
     */
    public void setSearchBarState(lynx.stock.chat.vm.chats.publicgroups.IPublicGroupSearchViewModel searchBarState) {
        this.mSearchBarState = searchBarState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setTitleState(lynx.stock.chat.vm.chats.publicgroups.IPublicGroupSearchBarViewModel titleState) {
        this.mTitleState = titleState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setGroupSearchViewModel(lynx.stock.chat.vm.chats.publicgroups.IPublicGroupListViewModel groupSearchViewModel) {
        this.mGroupSearchViewModel = groupSearchViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncluded(fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x1 and reports the change as handled; other ids return false.
     */
    private boolean onChangeIncluded(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        Observable<Boolean> titleStateIsSearchVisible = null;
        lynx.stock.chat.vm.chats.publicgroups.IPublicGroupListViewModel groupSearchViewModel = mGroupSearchViewModel;
        lynx.stock.chat.vm.chats.publicgroups.IPublicGroupSearchViewModel searchBarState = mSearchBarState;
        lynx.stock.chat.vm.chats.publicgroups.IPublicGroupSearchBarViewModel titleState = mTitleState;


        // Mask 0x18 is the title bit 0x8 plus the full-rebind bit 0x10. After setTitleState the
        // flags hold 0x8, and 0x8 & 0x18 = 0x8, so this block runs. But 0x8 & 0x14 and 0x8 & 0x12
        // are both zero, so the search bar and the list model are left alone.
        if ((dirtyFlags & 0x18L) != 0) {
            if (titleState != null) {
                titleStateIsSearchVisible = titleState.isSearchVisible();
            }
            // The group list's visibility is bound to the negated isSearchVisible stream; the
            // negation sits outside the null check, so it also runs with a null input.
            titleStateIsSearchVisible = com.fenterex.util.ObservableUtils.negate(titleStateIsSearchVisible);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The included empty view gets the same title model, so it and the group list change
            // together on a title rebind.
            this.suggestedGroupsEmptyView.setViewModel(titleState);
            com.fenterex.util.BindingAdapters.bindGoneVisibility(this.groupList, titleStateIsSearchVisible);
        }
        // Mask 0x14 pairs the search-bar bit 0x4 with the full-rebind bit, so only a new
        // search-bar state or invalidateAll rebinds the search bar.
        if ((dirtyFlags & 0x14L) != 0) {

            lynx.stock.chat.vm.chats.publicgroups.PublicGroupSearchBarViewModel.bindSearchBar(this.searchBar, searchBarState);
        }
        // Mask 0x12 pairs the list bit 0x2 with the full-rebind bit; a new list model reaches the
        // group list without touching the search bar or the empty view.
        if ((dirtyFlags & 0x12L) != 0) {

            com.fenterex.util.BindingAdapters.bindModel(this.groupList, groupSearchViewModel);
        }
        // The included empty view runs its own pending work last, after setViewModel has given it
        // the current title state.
        executeBindingsOn(suggestedGroupsEmptyView);
    }
    public static PublicGroupSearchBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag is a string ending in the layout file name
        if (!"layout/fragment_public_group_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PublicGroupSearchBinding(bindingComponent, view);
    }
}
