/*
 * Binds a search screen: a results recycler and an included suggested-chats view, driven by two
 * variables, a search result list and a suggested chats list. Each setter sets its own dirty bit,
 * and executeBindings uses masks to redo only the bindings that depend on the changed variable.
 * The search list feeds both the results recycler and the included binding, while the chats list
 * goes only to the included binding. The search bar, back button and icons are only found by id
 * and get no bindings here.
 */
package lynx.stock.databinding;

import lynx.stock.R;

public final class ChatSearchViewBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: the suggested chats include hangs under the overlay (slot 1) and fills slot
        // 3, and the id-only views fill slots 4 to 8.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"suggested_chats_view"},
            new int[] {3},
            new int[] {R.layout.suggested_chats_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.chat_search_bar_container, 4);
        sViewsWithIds.put(R.id.chat_search_back_button, 5);
        sViewsWithIds.put(R.id.chat_search_back_button_image, 6);
        sViewsWithIds.put(R.id.chat_search_search_icon_image, 7);
        sViewsWithIds.put(R.id.chat_search_bar, 8);
    }
    // views
    public final android.widget.FrameLayout chatSearchBackButton;
    public final android.widget.ImageView chatSearchBackButtonImage;
    public final lynx.stock.chat.view.TransparentSearchBarViewImpl chatSearchBar;
    public final android.widget.LinearLayout chatSearchBarContainer;
    public final lynx.stock.widget.ChatSearchRecyclerView chatSearchResults;
    public final android.widget.ImageView chatSearchSearchIconImage;
    public final lynx.stock.databinding.SuggestedChatsViewBinding suggestedChats;
    private final android.widget.LinearLayout root;
    private final android.widget.FrameLayout overlay;
    // variables
    private lynx.stock.chat.vm.chats.SuggestedChatsList mChatsViewModel;
    private lynx.stock.chat.vm.chats.search.IChatSearchResultList mSearchViewModel;
    // binding status
    private long mDirtyFlags = -1L;
    
    private ChatSearchViewBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View view) {
        // The third argument declares one local observable field, which onFieldChange below
        // reports on as local field id 0.
        super(bindingComponent, view, 1);
        final Object[] bindings = mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds);
        this.chatSearchBackButton = (android.widget.FrameLayout) bindings[5];
        this.chatSearchBackButtonImage = (android.widget.ImageView) bindings[6];
        this.chatSearchBar = (lynx.stock.chat.view.TransparentSearchBarViewImpl) bindings[8];
        this.chatSearchBarContainer = (android.widget.LinearLayout) bindings[4];
        this.chatSearchResults = (lynx.stock.widget.ChatSearchRecyclerView) bindings[2];
        this.chatSearchResults.setTag(null);
        this.chatSearchSearchIconImage = (android.widget.ImageView) bindings[7];
        this.suggestedChats = (lynx.stock.databinding.SuggestedChatsViewBinding) bindings[3];
        setContainedBinding(this.suggestedChats);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.overlay = (android.widget.FrameLayout) bindings[1];
        this.overlay.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, and both masks in executeBindings (0xc and 0xa) include it, so
                // a full invalidate reruns every binding.
                mDirtyFlags = 0x8L;
        }
        suggestedChats.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (suggestedChats.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // Id 17 selects the search list and id 19 the chats list; both go through their
            // setters so the dirty bits and change notifications stay consistent.
            case 17 :
                setSearchViewModel((lynx.stock.chat.vm.chats.search.IChatSearchResultList) variable);
                break;
            case 19 :
                setChatsViewModel((lynx.stock.chat.vm.chats.SuggestedChatsList) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setChatsViewModel(lynx.stock.chat.vm.chats.SuggestedChatsList ChatsViewModel) {
        this.mChatsViewModel = ChatsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setSearchViewModel(lynx.stock.chat.vm.chats.search.IChatSearchResultList SearchViewModel) {
        this.mSearchViewModel = SearchViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class the change affects this binding and a rebind is
        // needed; any other local field id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeSuggestedChatsContainer(fieldId);
        }
        return false;
    }
    private boolean onChangeSuggestedChatsContainer(int fieldId) {
        switch (fieldId) {
            case 0:
                {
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
        lynx.stock.chat.vm.chats.SuggestedChatsList chatsViewModel = mChatsViewModel;
        lynx.stock.chat.vm.chats.search.IChatSearchResultList searchViewModel = mSearchViewModel;
        rx.Observable searchViewModelScrollToPosition = null;
        rx.Observable searchViewModelSearchResultsVisible = null;

        // Mask 0xc is the search variable (0x4) or invalidate (0x8). For example, after only
        // setChatsViewModel the flags are 0x2, and 0x2 & 0xc is 0, so this block and the one below
        // are skipped and only the 0xa block runs.
        if ((dirtyFlags & 0xcL) != 0) {

                if (searchViewModel != null) {
                    // read searchViewModel.ScrollToPosition
                    searchViewModelScrollToPosition = searchViewModel.scrollToPosition();
                    // read searchViewModel.SearchResultsVisible
                    searchViewModelSearchResultsVisible = searchViewModel.isEmpty();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            com.fenterex.util.BindingAdapters.bindGoneVisibility(this.chatSearchResults, searchViewModelSearchResultsVisible);
            // The same search list drives the recycler's results, scroll position and visibility,
            // and is also handed to the included view.
            lynx.stock.widget.ChatSearchRecyclerView.bindSearchResults(this.chatSearchResults, searchViewModel);
            lynx.stock.widget.AutoScrollingRecyclerView.bindScrollToPosition(this.chatSearchResults, searchViewModelScrollToPosition);
            this.suggestedChats.setSearchViewModel(searchViewModel);
        }
        // Mask 0xa is the chats variable (0x2) or invalidate (0x8).
        if ((dirtyFlags & 0xaL) != 0) {
            this.suggestedChats.setChatsViewModel(chatsViewModel);
        }
        // The included binding is flushed on every pass so the values set just above take effect
        // now.
        executeBindingsOn(suggestedChats);
    }

    public static ChatSearchViewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; anything else, a null tag included,
        // throws.
        if (!"layout/chat_search_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChatSearchViewBinding(bindingComponent, view);
    }
}
