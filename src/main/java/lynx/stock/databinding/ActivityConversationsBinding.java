/*
 * Binds the conversations screen layout to four view models and to an included chat search layout.
 * The bind factory checks the root tag, and the constructor casts each slot of the mapped view
 * array into a typed field. Four setters each store a model, set one dirty bit and request a
 * rebind. executeBindings then takes a snapshot of the bits and pushes only what changed: the
 * search and chats models go to the included binding, and the observeVisible streams of the inbox
 * and requests models drive the visibility of two badges. The included binding is invalidated,
 * checked and executed together with this one.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.nhaarman.supertooltips.ToolTipRelativeLayout;

import com.fenterex.util.BindingAdapters;

import lynx.stock.widget.BadgeCover;
import lynx.stock.widget.PullListView;
import lynx.stock.widget.PullToRevealView;
import lynx.stock.widget.ShownMetricFrameLayout;

import rx.Observable;

public final class ActivityConversationsBinding extends ViewDataBinding {

    /**
     * Describes the single include: the chat search layout inside view slot 1 is bound into slot 5
     * of the mapped array.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(22);
        includedLayouts.setIncludes(1,
                new String[] {"chat_search_view"},
                new int[] {5},
                new int[] {lynx.stock.R.layout.chat_search_view});
        // Maps layout view ids to fixed slots 6 through 20 of the array that mapBindings returns,
        // and the constructor casts each slot by that position.
        viewIds = new SparseIntArray();
        viewIds.put(lynx.stock.R.id.pull_to_search, 6);
        viewIds.put(lynx.stock.R.id.pull_to_search_header, 7);
        viewIds.put(lynx.stock.R.id.nav_bar_shadow, 8);
        viewIds.put(lynx.stock.R.id.empty_view_container, 9);
        viewIds.put(lynx.stock.R.id.conversation_list, 10);
        viewIds.put(lynx.stock.R.id.topbar_logo, 11);
        viewIds.put(lynx.stock.R.id.button_settings, 12);
        viewIds.put(lynx.stock.R.id.settings_badge, 13);
        viewIds.put(lynx.stock.R.id.floating_action_button_menu, 14);
        viewIds.put(lynx.stock.R.id.find_people_action, 15);
        viewIds.put(lynx.stock.R.id.scan_code_action, 16);
        viewIds.put(lynx.stock.R.id.start_group_action, 17);
        viewIds.put(lynx.stock.R.id.search_public_group_action, 18);
        viewIds.put(lynx.stock.R.id.discover_bots_action, 19);
        viewIds.put(lynx.stock.R.id.tooltip_view, 20);
    }
    public final ImageView settingsButton;
    public final lynx.stock.databinding.ChatSearchViewBinding chatSearchView;
    public final PullListView conversationList;
    public final FrameLayout emptyViewContainer;
    public final FloatingActionButton discoverBotsAction;
    public final ShownMetricFrameLayout emptyView;
    public final BadgeCover chatsBadge;
    public final FloatingActionButton findPeopleAction;
    public final FloatingActionMenu floatingActionMenu;
    private final FrameLayout navBar;
    private final FrameLayout rootFrame;
    public final FrameLayout navBarShadowView;
    public final View pullToSearchHeaderView;
    public final BadgeCover requestsBadge;
    public final PullToRevealView pullToSearch;
    public final FrameLayout pullToSearchHeader;
    public final FloatingActionButton scanCodeAction;
    public final FloatingActionButton searchPublicGroupAction;
    public final BadgeCover settingsBadge;
    public final FloatingActionButton startGroupAction;
    public final ToolTipRelativeLayout tooltipView;
    public final ImageView topbarLogo;
    /**
     * These models are read only inside executeBindings, and each setter below replaces one of
     * them and marks its bit.
     */
    private lynx.stock.chat.vm.chats.SuggestedChatsList chatsViewModel;
    private lynx.stock.chat.vm.conversations.HashTagTooltipContract inboxViewModel;
    private lynx.stock.chat.vm.chats.search.IChatSearchResultList searchViewModel;
    private lynx.stock.chat.vm.conversations.HashTagTooltipContract requestsViewModel;
    // 0x1: search view, 0x2: chats, 0x4: inbox, 0x8: search, 0x10: requests, 0x20: full rebind
    private long dirtyFlags = -1;

    private ActivityConversationsBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field, which onFieldChange sees as local field 0 for
        // the included search binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 21, includedLayouts, viewIds);
        this.settingsButton = ((ImageView) bindings[12]);
        this.chatSearchView = ((lynx.stock.databinding.ChatSearchViewBinding) bindings[5]);
        // Links the included binding to this one as its container.
        setContainedBinding(this.chatSearchView);
        this.conversationList = ((PullListView) bindings[10]);
        this.emptyViewContainer = ((FrameLayout) bindings[9]);
        this.emptyViewContainer.setTag(null);
        this.discoverBotsAction = ((FloatingActionButton) bindings[19]);
        this.emptyView = ((ShownMetricFrameLayout) bindings[9]);
        this.chatsBadge = ((BadgeCover) bindings[3]);
        this.chatsBadge.setTag(null);
        this.findPeopleAction = ((FloatingActionButton) bindings[15]);
        this.floatingActionMenu = ((FloatingActionMenu) bindings[14]);
        this.navBar = ((FrameLayout) bindings[1]);
        this.navBar.setTag(null);
        this.rootFrame = ((FrameLayout) bindings[0]);
        this.rootFrame.setTag(null);
        this.navBarShadowView = ((FrameLayout) bindings[8]);
        this.pullToSearchHeaderView = ((View) bindings[2]);
        this.pullToSearchHeaderView.setTag(null);
        this.requestsBadge = ((BadgeCover) bindings[4]);
        this.requestsBadge.setTag(null);
        this.pullToSearch = ((PullToRevealView) bindings[6]);
        this.pullToSearchHeader = ((FrameLayout) bindings[7]);
        this.scanCodeAction = ((FloatingActionButton) bindings[16]);
        this.searchPublicGroupAction = ((FloatingActionButton) bindings[18]);
        this.settingsBadge = ((BadgeCover) bindings[13]);
        this.startGroupAction = ((FloatingActionButton) bindings[17]);
        this.tooltipView = ((ToolTipRelativeLayout) bindings[20]);
        this.topbarLogo = ((ImageView) bindings[11]);
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings pass pushes every model even
        // while all four are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x20 is inside every mask executeBindings tests (0x24, 0x30,
        // 0x28, 0x22), so no other pending bit is needed.
        synchronized(this) {
                dirtyFlags = 0x20L;
        }
        // A full rebind also invalidates the included binding, so the search view refreshes its
        // own values.
        chatSearchView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if either this binding or the included one still has dirty
            // bits.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (chatSearchView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The ids match those each setter passes to notifyPropertyChanged. An unknown id is
        // ignored and returns false, and a value of the wrong type for a known id throws
        // ClassCastException at the cast.
        switch(variableId) {
        
            case 3:
                setRequestsViewModel((lynx.stock.chat.vm.conversations.HashTagTooltipContract) variable);
                break;
            case 13:
                setInboxViewModel((lynx.stock.chat.vm.conversations.HashTagTooltipContract) variable);
                break;
            case 17:
                setSearchViewModel((lynx.stock.chat.vm.chats.search.IChatSearchResultList) variable);
                break;
            case 19:
                setChatsViewModel((lynx.stock.chat.vm.chats.SuggestedChatsList) variable);
                break;
            
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setChatsViewModel(lynx.stock.chat.vm.chats.SuggestedChatsList ChatsViewModel) {
        // The field is written before the bit is set under the lock, so a pass that reads 0x2 also
        // reads the new model.
        this.chatsViewModel = ChatsViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setInboxViewModel(lynx.stock.chat.vm.conversations.HashTagTooltipContract InboxViewModel) {
        // Bit 0x4 selects the inbox block in executeBindings, which tests mask 0x24.
        this.inboxViewModel = InboxViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setSearchViewModel(lynx.stock.chat.vm.chats.search.IChatSearchResultList SearchViewModel) {
        // Bit 0x8 reaches the search forwarding step through mask 0x28.
        this.searchViewModel = SearchViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setRequestsViewModel(lynx.stock.chat.vm.conversations.HashTagTooltipContract RequestsViewModel) {
        // Bit 0x10 selects the requests block through mask 0x30.
        this.requestsViewModel = RequestsViewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included search binding, is observed, and any other id reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return setChatSearchView(fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x1 and returns true so that a rebind is scheduled. No mask in
     * executeBindings contains 0x1, so such a pass only runs executeBindingsOn for the included
     * binding.
     */
    private boolean setChatSearchView(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a bit a setter adds after this point
        // stays in the field and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        lynx.stock.chat.vm.chats.SuggestedChatsList chatsViewModel = this.chatsViewModel;
        lynx.stock.chat.vm.conversations.HashTagTooltipContract inboxViewModel = this.inboxViewModel;
        lynx.stock.chat.vm.chats.search.IChatSearchResultList searchViewModel = this.searchViewModel;
        // A stream stays null when its block is skipped. The bind calls below test the same masks,
        // so a null stream is pushed only when its model is null.
        Observable<Boolean> inboxViewModelObserveVisible = null;
        Observable<Boolean> requestsViewModelObserveVisible = null;
        lynx.stock.chat.vm.conversations.HashTagTooltipContract requestsViewModel = this.requestsViewModel;

        // Example: after only setSearchViewModel, dirtyFlags is 0x8. 0x8 & 0x24 is 0, so this
        // block is skipped, while 0x8 & 0x28 is 0x8, so the search model is passed on.
        if ((dirtyFlags & 0x24L) != 0) {

                if (inboxViewModel != null) {
                    inboxViewModelObserveVisible = inboxViewModel.observeVisible();
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {

                if (requestsViewModel != null) {
                    requestsViewModelObserveVisible = requestsViewModel.observeVisible();
                }
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The held model is forwarded even when it is null.
            this.chatSearchView.setSearchViewModel(searchViewModel);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.chatSearchView.setChatsViewModel(chatsViewModel);
        }
        // With a null requests model the stream stays null, and that null is still passed to
        // bindGoneVisibility.
        if ((dirtyFlags & 0x30L) != 0) {
            BindingAdapters.bindGoneVisibility(this.chatsBadge, requestsViewModelObserveVisible);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            BindingAdapters.bindGoneVisibility(this.requestsBadge, inboxViewModelObserveVisible);
        }
        // Runs after the models have been forwarded, so the included search view binds with the
        // values just passed to it.
        executeBindingsOn(chatSearchView);
    }

    public static ActivityConversationsBinding bind(View view, DataBindingComponent bindingComponent) {
        // The constant string is compared first, so a null tag fails the check without a
        // NullPointerException, and the root of any other layout is rejected.
        if (!"layout/activity_conversations_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityConversationsBinding(bindingComponent, view);
    }
}
