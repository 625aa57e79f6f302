/*
 * Binds a chat search result model to a send-to screen. The screen has a chat list, a transparent
 * list that takes the chat list's place, and an included back-button layout. Setting the model
 * sets a dirty bit. executeBindings then derives the result-count stream, the is-empty stream and
 * its negation. The chat list gets the model, a visibility stream and a scroll-to-position stream,
 * and the transparent list gets the opposite visibility stream. The nested back-button binding is
 * invalidated, checked and executed with this one.
 */
package lynx.stock.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import lynx.stock.R;
import lynx.stock.chat.view.TransitionableSearchBarViewImpl;
import lynx.stock.widget.ChatSearchRecyclerView;
import lynx.stock.widget.RobotoTextView;
import lynx.stock.widget.TransparentListView;

import rx.Observable;

public final class SendToBinding extends ViewDataBinding  {

    /**
     * There are ten slots: the back-button layout is included inside the list container in slot 2
     * with its binding in slot 4, and slots 5 to 9 are views found by resource id, whose tags the
     * constructor leaves alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(2,
            new String[] {"kik_back_button"},
            new int[] {4},
            new int[] { R.layout.kik_back_button});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.empty_view_used_for_list_anim, 5);
        sViewsWithIds.put(R.id.search_bar_background_image, 6);
        sViewsWithIds.put(R.id.floating_search_bar, 7);
        sViewsWithIds.put(R.id.empty_view_container, 8);
        sViewsWithIds.put(R.id.empty_view_text_view, 9);
    }
    // views
    public final ChatSearchRecyclerView chatList;
    public final TransparentListView transparentList;
    public final android.widget.FrameLayout emptyViewContainer;
    public final RobotoTextView emptyViewText;
    public final android.view.View emptyListAnimView;
    public final TransitionableSearchBarViewImpl floatingSearchBar;
    public final KikBackButtonBinding kikBackButton;
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.FrameLayout listContainer;
    public final ImageView searchBarBackground;
    // variables
    private lynx.stock.chat.vm.chats.search.IChatSearchResultList mSearchViewModel;
    // bit 0: observed field changed, bit 1: search view model, bit 2: full rebind requested
    private long mDirtyFlags = -1L;

    private SendToBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One locally observed field is declared; onFieldChange routes its changes to the
        // back-button handler below.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.chatList = (ChatSearchRecyclerView) bindings[3];
        this.chatList.setTag(null);
        this.transparentList = (TransparentListView) bindings[1];
        this.transparentList.setTag(null);
        this.emptyViewContainer = (android.widget.FrameLayout) bindings[8];
        this.emptyViewText = (RobotoTextView) bindings[9];
        this.emptyListAnimView = (android.view.View) bindings[5];
        this.floatingSearchBar = (TransitionableSearchBarViewImpl) bindings[7];
        this.kikBackButton = (KikBackButtonBinding) bindings[4];
        setContainedBinding(this.kikBackButton);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.listContainer = (android.widget.FrameLayout) bindings[2];
        this.listContainer.setTag(null);
        this.searchBarBackground = (ImageView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Here bit 0x4 is the full-rebind bit, because bits 0 and 1 belong to the observed
                // field and the model; it replaces the all-ones starting value.
                mDirtyFlags = 0x4L;
        }
        kikBackButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (kikBackButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only id 17 is accepted, through setSearchViewModel; other ids return false and leave the
     * flags alone.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 17 :
                setSearchViewModel((lynx.stock.chat.vm.chats.search.IChatSearchResultList) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setSearchViewModel(lynx.stock.chat.vm.chats.search.IChatSearchResultList searchViewModel) {
        this.mSearchViewModel = searchViewModel;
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
                return onChangeKikBackButton(fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x1 and reports the change as handled; any other id returns false.
     */
    private boolean onChangeKikBackButton(int fieldId) {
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

        Observable searchViewModelIsEmpty = null;
        lynx.stock.chat.vm.chats.search.IChatSearchResultList searchViewModel = mSearchViewModel;
        Observable searchViewModelResultCount = null;
        Observable<Boolean> searchViewModelIsNotEmpty = null;


        // Mask 0x6 is the model bit 0x2 plus the full-rebind bit 0x4. After setSearchViewModel the
        // flags hold 0x2, and 0x2 & 0x6 = 0x2, so the streams are recomputed; a flag of only 0x1
        // skips this block.
        if ((dirtyFlags & 0x6L) != 0) {

                if (searchViewModel != null) {
                    searchViewModelResultCount = searchViewModel.observeResultCount();
                    searchViewModelIsEmpty = searchViewModel.isEmpty();
                }
                // The negation sits outside the null check, so with a null model it gets the null
                // is-empty value.
                searchViewModelIsNotEmpty = com.fenterex.util.ObservableUtils.negate(searchViewModelIsEmpty);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The chat list and the transparent list get is-empty and its negation, so their
            // visibilities are bound to opposite values of one stream.
            com.fenterex.util.BindingAdapters.bindGoneVisibility(this.chatList, searchViewModelIsEmpty);
            com.fenterex.util.BindingAdapters.bindModel(this.chatList, searchViewModel);
            // The scroll adapter gets the result-count stream, which stays null when the model is
            // null.
            lynx.stock.widget.AutoScrollingRecyclerView.bindScrollToPosition(this.chatList, searchViewModelResultCount);
            com.fenterex.util.BindingAdapters.bindGoneVisibility(this.transparentList, searchViewModelIsNotEmpty);
        }
        // The back-button binding executes its pending work after both lists are bound.
        executeBindingsOn(kikBackButton);
    }

    /**
     * Accepts only a root whose tag matches the send-to layout tag; otherwise it throws
     * RuntimeException with the tag found.
     */
    public static SendToBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag is a string ending in the layout file name
        if (!"layout/fragment_send_to_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SendToBinding(bindingComponent, view);
    }
}
