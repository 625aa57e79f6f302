/*
 * Shows the state of suggested chats and search results in one frame. The chats list model decides
 * which of two linear layouts is visible and is handed to the recycler. The search result model's
 * emptiness decides whether the whole root frame is gone. Each model has its own dirty bit, and
 * executeBindings reruns only the group whose bit, or the full-rebind bit, is set. Visibility
 * values are observables, and the negated ones are built with ObservableUtils.invert.
 */
package lynx.stock.databinding;

public final class SuggestedChatsViewBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }


    /**
     * Starts with every bit set, so a pass is pending before any model is given.
     */
    private long mDirtyFlags = -1;

    private final android.widget.FrameLayout mboundView0;

    private final android.widget.LinearLayout mboundView1;

    private final android.widget.LinearLayout mboundView2;

    public final lynx.stock.widget.SuggestedChatsRecyclerView recyclerView;

    // variables
    private lynx.stock.chat.vm.chats.SuggestedChatsList mChatsViewModel;
    private lynx.stock.chat.vm.chats.search.IChatSearchResultList mSearchViewModel;

    private SuggestedChatsViewBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root frame, two linear layouts and the recycler, all with their tags
        // cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView = (lynx.stock.widget.SuggestedChatsRecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // Id 19 selects the chats model and id 17 the search model. Any other id returns false
            // without touching the flags.
            case 19 :
                setChatsViewModel((lynx.stock.chat.vm.chats.SuggestedChatsList) variable);
                break;
            case 17 :
                setSearchViewModel((lynx.stock.chat.vm.chats.search.IChatSearchResultList) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    /**
     * Stores the model, marks 0x1 and requests a rebind. Null is allowed, and the recycler adapter
     * then receives null on the next pass.
     */
    public void setChatsViewModel(lynx.stock.chat.vm.chats.SuggestedChatsList ChatsViewModel) {
        this.mChatsViewModel = ChatsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setSearchViewModel(lynx.stock.chat.vm.chats.search.IChatSearchResultList SearchViewModel) {
        this.mSearchViewModel = SearchViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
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
            mDirtyFlags = 0;
        }
        lynx.stock.chat.vm.chats.SuggestedChatsList chatsViewModel = mChatsViewModel;
        lynx.stock.chat.vm.chats.search.IChatSearchResultList searchViewModel = mSearchViewModel;
        rx.Observable<java.lang.Boolean> booleanComKikUtilObservableUtilsInverseBooleanChatsViewModelHasItems = null;
        rx.Observable<java.lang.Boolean> booleanComKikUtilObservableUtilsInverseBooleanSearchViewModelIsEmpty = null;
        rx.Observable<java.lang.Boolean> chatsViewModelHasItems = null;
        rx.Observable<java.lang.Boolean> searchViewModelIsEmpty = null;

        // Example: after only setSearchViewModel the flags are 0x2. Since 0x2 & 0x5 is 0, this
        // block and the list bindings are skipped, while 0x2 & 0x6 reruns the root visibility.
        if ((dirtyFlags & 0x5L) != 0) {

                // invert is called even when the model is null, and in that case it receives a
                // null observable.
                if (chatsViewModel != null) {
                    // read chatsViewModel.hasItems
                    chatsViewModelHasItems = chatsViewModel.getHasItems();
                }

                // read !chatsViewModel.hasItems
                booleanComKikUtilObservableUtilsInverseBooleanChatsViewModelHasItems = com.fenterex.util.ObservableUtils.invert(chatsViewModelHasItems);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                if (searchViewModel != null) {
                    // read searchViewModel.isEmpty
                    searchViewModelIsEmpty = searchViewModel.isEmpty();
                }

                // read !searchViewModel.isEmpty
                booleanComKikUtilObservableUtilsInverseBooleanSearchViewModelIsEmpty = com.fenterex.util.ObservableUtils.invert(searchViewModelIsEmpty);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The root frame is gone or shown from the negated isEmpty observable, so it follows
            // whether search results exist.
            com.fenterex.util.BindingAdapters.bindGoneVisibility(this.mboundView0, booleanComKikUtilObservableUtilsInverseBooleanSearchViewModelIsEmpty);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The two layouts get opposite observables: the first follows the negated hasItems,
            // the second follows hasItems itself.
            com.fenterex.util.BindingAdapters.bindGoneVisibility(this.mboundView1, booleanComKikUtilObservableUtilsInverseBooleanChatsViewModelHasItems);
            com.fenterex.util.BindingAdapters.bindGoneVisibility(this.mboundView2, chatsViewModelHasItems);
            // The recycler receives the chats model itself, null included.
            com.fenterex.util.BindingAdapters.bindModel(this.recyclerView, chatsViewModel);
        }
    }
    public static SuggestedChatsViewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's tag, including a view with no tag.
        if (!"layout/suggested_chats_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SuggestedChatsViewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): chatsViewModel
        flag 1 (0x2L): searchViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
