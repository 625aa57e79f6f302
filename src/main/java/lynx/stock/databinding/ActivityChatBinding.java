/*
 * Binds the chat screen layout to a message-list view model. The constructor maps the inflated
 * view tree into typed fields, including four nested bindings for included layouts, and then marks
 * everything dirty. A model supplied through setVariable drives executeBindings, which reads
 * observables from it (header, refreshing, error, load-more, authorization, scrolling) and passes
 * them, with click runnables, to static binding adapters on the title, buttons, bottom frame and
 * recycler view. The dirtyFlags long is shared state guarded by synchronized(this): setters and
 * field-change callbacks set bits, and executeBindings takes a copy, clears it, rebinds, then
 * flushes each nested binding.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fenterex.util.BindingAdapters;
import com.fenterex.util.ObservableUtils;
import com.nhaarman.supertooltips.ToolTipRelativeLayout;

import lynx.stock.R;
import lynx.stock.chat.view.InlineBotListView;
import lynx.stock.chat.vm.messaging.MessageListViewModel;
import lynx.stock.chat.vm.widget.ChatWidgetViewModel;
import lynx.stock.widget.AutoScrollingRecyclerView;
import lynx.stock.widget.BugmeBarView;
import lynx.stock.widget.MessageRecyclerView;
import lynx.stock.widget.RobotoTextView;

import rx.Observable;

public final class ActivityChatBinding extends ViewDataBinding {

    /**
     * Sized 32 to match the 32 binding slots passed to mapBindings. Each setIncludes call names
     * the parent slot that hosts the includes, the slot indices the child bindings take, and their
     * layout resources.
     */
    private static final IncludedLayouts includedLayouts = new IncludedLayouts(32);

    static {
        // The three arrays are parallel: slot 7 hosts two includes placed in slots 10 and 11, so
        // tag names, slot indices and layout ids must stay in the same order.
        includedLayouts.setIncludes(7, new String[] {"talkto_cover", "blocked_retained_cover"}, new int[] {10, 11}, new int[] {R.layout.talkto_cover, R.layout.blocked_retained_cover});
        includedLayouts.setIncludes(0, new String[] {"media_tray"}, new int[] {12}, new int[] {R.layout.media_tray});
        includedLayouts.setIncludes(1, new String[] {"kik_back_button"}, new int[] {9}, new int[] {R.layout.kik_back_button});
    }

    /**
     * Maps views that carry no binding tag to slots 13 to 31. Slots 0 to 8 are tagged views and 9
     * to 12 are included bindings, so these indices must not overlap them.
     */
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.chat_activity_frame, 13);
        viewIds.put(R.id.chat_top_bar, 14);
        viewIds.put(R.id.label_chat_is_typing, 15);
        viewIds.put(R.id.chat_title_arrow, 16);
        viewIds.put(R.id.video_switch_holder, 17);
        viewIds.put(R.id.video_switch, 18);
        viewIds.put(R.id.video_active_indicator, 19);
        viewIds.put(R.id.video_indicator_pulse, 20);
        viewIds.put(R.id.video_indicator_image_on, 21);
        viewIds.put(R.id.drop_down_bar_container, 22);
        viewIds.put(R.id.bugme_bar, 23);
        viewIds.put(R.id.dialog_spacer, 24);
        viewIds.put(R.id.message_list_layout, 25);
        viewIds.put(R.id.disable_touch_on_messages, 26);
        viewIds.put(R.id.chat_content_top_shadow, 27);
        viewIds.put(R.id.inline_bot_suggestion_list, 28);
        viewIds.put(R.id.media_viewer_frame, 29);
        viewIds.put(R.id.video_chat_bar, 30);
        viewIds.put(R.id.tooltip_view, 31);
    }
    public final FrameLayout chatActivityFrame;

    public final BottomBarShadowBinding blockedCoverBinding;

    public final KikBackButtonBinding kikBackButtonBinding;

    public final BugmeBarView bugmeBar;
    public final RelativeLayout chatTopBar;
    public final FrameLayout dropDownBarFrame;
    public final FrameLayout mediaViewerFrame;
    public final ImageView chatTitleArrow;
    public final LinearLayout chatTopBarLayout;
    public final View dialogSpacer;
    public final View disableTouchView;
    public final FrameLayout dropDownBarContainer;
    public final InlineBotListView inlineBotListView;
    public final Button sendButton;
    public final RobotoTextView typingLabel;
    private final LinearLayout chatInputBar;
    public final FrameLayout mediaViewerLayout;
    public final FrameLayout messageListFrame;
    public final RobotoTextView titleText;
    public final MessageRecyclerView messageRecyclerView;
    public final Button attachButton;
    public final FrameLayout bottomFrame;
    public final Button cameraButton;
    public final TalkToCoverBinding talkToCoverBinding;
    public final ToolTipRelativeLayout tooltipLayout;
    public final MediaTrayBinding mediaTrayBinding;
    public final FrameLayout videoActiveFrame;
    public final FrameLayout videoChatBarFrame;
    public final ImageView videoIndicatorOn;
    public final ImageView videoIndicatorPulse;
    public final SwitchCompat videoSwitch;
    public final FrameLayout videoSwitchHolder;

    /**
     * The only model read by executeBindings; it is set through setVariable id 14, which also
     * marks bit 0x10.
     */
    private MessageListViewModel chatViewModel;

    private ChatWidgetViewModel widgetViewModel;

    /**
     * The callback and runnable holders are created lazily on the first bind with a non-null model
     * and reused afterwards; each rebind only swaps the model they point at.
     */
    private ScrollStateCallback scrollCallback;

    private ChatLoadRunnable loadRunnable;

    private ChatCloseRunnable dismissRunnable;

    private ChatDismissRunnable closeRunnable;

    private ChatRefreshRunnable refreshRunnable;

    // Bits 1..8 = included bindings changed, 0x10 = chat view model changed, 0x40 = invalidate all
    private long dirtyFlags = -1;

    private ActivityChatBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 reserves four local observable slots, which match the four cases handled in
        // onFieldChange.
        super(bindingComponent, root, 4);

        final Object[] bindings = mapBindings(bindingComponent, root, 32, includedLayouts, viewIds);
        this.chatActivityFrame = (FrameLayout) bindings[7];
        // Views found through a binding tag get the tag cleared once located; views found by id
        // (slots 13 and above) need no clearing.
        this.chatActivityFrame.setTag(null);
        this.kikBackButtonBinding = (KikBackButtonBinding) bindings[9];
        // Registering each included binding as contained ties it to this binding's lifecycle; the
        // invalidate, pending and execute methods below also forward to all four.
        setContainedBinding(this.kikBackButtonBinding);
        this.blockedCoverBinding = (BottomBarShadowBinding) bindings[11];
        setContainedBinding(this.blockedCoverBinding);
        this.bugmeBar = (BugmeBarView) bindings[23];
        this.chatTopBar = (RelativeLayout) bindings[13];
        this.dropDownBarFrame = (FrameLayout) bindings[27];
        this.mediaViewerFrame = (FrameLayout) bindings[0];
        this.mediaViewerFrame.setTag(null);
        this.chatTitleArrow = (ImageView) bindings[16];
        this.chatTopBarLayout = (LinearLayout) bindings[14];
        this.dialogSpacer = (View) bindings[24];
        this.disableTouchView = (View) bindings[26];
        this.dropDownBarContainer = (FrameLayout) bindings[22];
        this.inlineBotListView = (InlineBotListView) bindings[28];
        this.sendButton = (Button) bindings[6];
        this.sendButton.setTag(null);
        this.typingLabel = (RobotoTextView) bindings[15];
        this.chatInputBar = (LinearLayout) bindings[1];
        this.chatInputBar.setTag(null);
        this.mediaViewerLayout = (FrameLayout) bindings[29];
        this.messageListFrame = (FrameLayout) bindings[25];
        this.titleText = (RobotoTextView) bindings[2];
        this.titleText.setTag(null);
        this.messageRecyclerView = (MessageRecyclerView) bindings[3];
        this.messageRecyclerView.setTag(null);
        this.attachButton = (Button) bindings[5];
        this.attachButton.setTag(null);
        this.bottomFrame = (FrameLayout) bindings[8];
        this.bottomFrame.setTag(null);
        this.cameraButton = (Button) bindings[4];
        this.cameraButton.setTag(null);
        this.talkToCoverBinding = (TalkToCoverBinding) bindings[10];
        setContainedBinding(this.talkToCoverBinding);
        this.tooltipLayout = (ToolTipRelativeLayout) bindings[31];
        this.mediaTrayBinding = (MediaTrayBinding) bindings[12];
        setContainedBinding(this.mediaTrayBinding);
        this.videoActiveFrame = (FrameLayout) bindings[19];
        this.videoChatBarFrame = (FrameLayout) bindings[30];
        this.videoIndicatorOn = (ImageView) bindings[21];
        this.videoIndicatorPulse = (ImageView) bindings[20];
        this.videoSwitch = (SwitchCompat) bindings[18];
        this.videoSwitchHolder = (FrameLayout) bindings[17];
        // Links the root view to this binding before invalidateAll queues the first full rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing resets to the invalidate-all bit; 0x40 is inside the
            // 0x50 mask tested in executeBindings, so the next pass rebinds every model-driven
            // view.
            dirtyFlags = 0x40L;
        }
        // Nested bindings keep their own dirty state, so each is invalidated here before one
        // rebind is requested.
        this.kikBackButtonBinding.invalidateAll();
        this.talkToCoverBinding.invalidateAll();
        this.blockedCoverBinding.invalidateAll();
        this.mediaTrayBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is pending; otherwise the result comes from the four
            // nested bindings, checked in order and stopping at the first one that is pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.kikBackButtonBinding.hasPendingBindings()) {
            return true;
        }
        if (this.talkToCoverBinding.hasPendingBindings()) {
            return true;
        }
        if (this.blockedCoverBinding.hasPendingBindings()) {
            return true;
        }
        if (this.mediaTrayBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell the variable does not belong to this
        // layout.
        switch (variableId) {
            case 4:
                setViewModel((ChatWidgetViewModel) variable);
                break;
            case 14:
                this.chatViewModel = (MessageListViewModel) variable;
                synchronized (this) {
                    // Bit 0x10 falls in the 0x50 mask, so the next executeBindings reruns the
                    // model-driven block; notifyPropertyChanged(14) reports the change to
                    // listeners of this binding.
                    dirtyFlags |= 0x10L;
                }
                notifyPropertyChanged(14);
                super.requestRebind();
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ChatWidgetViewModel viewModel) {
        this.widgetViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 to 3 are the four observable slots reserved in the constructor; any other
        // id is ignored and reports no change.
        switch (localFieldId) {
            case 0 :
                return onFlagOneChanged(fieldId);
            case 1 :
                return onFlagTwoChanged(fieldId);
            case 2 :
                return onFlagThreeChanged(fieldId);
            case 3 :
                return onFlagFourChanged(fieldId);
        }
        return false;
    }
    /**
     * The four handlers differ only in their bit: slot 0 sets 0x1, slot 1 0x2, slot 2 0x4, slot 3
     * 0x8. Only fieldId 0 counts as a change; these bits lie outside 0x50, so alone they rebind
     * none of this layout's views.
     */
    private boolean onFlagOneChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFlagTwoChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFlagThreeChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFlagFourChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during binding sets
        // fresh bits for the next pass instead of being wiped out.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Every local starts as null, so with a null model each adapter below receives null.
        Observable<Boolean> chatViewModelCanLoadMore = null;
        ChatLoadRunnable loadAction = null;
        ChatCloseRunnable closeAction = null;
        Observable<Integer> chatViewModelSmoothScrollToPosition = null;
        MessageListViewModel chatViewModel = this.chatViewModel;
        Observable<String> chatViewModelHeader = null;
        Observable<Boolean> chatViewModelNeedAuthorize = null;
        Observable<Boolean> chatViewModelLoading = null;
        ChatRefreshRunnable refreshAction = null;
        Observable<Boolean> chatViewModelCanLoadMore1 = null;
        Observable<Boolean> chatViewModelError = null;
        ChatDismissRunnable dismissAction = null;
        ScrollStateCallback scrollingCallback = null;
        Observable<Boolean> chatViewModelAutoScroll = null;
        Observable<Integer> chatViewModelCanLoadMoreSafe;
        // 0x50 is 0x10 (model set) plus 0x40 (invalidate all). After construction the flags are
        // 0x40, and 0x40 & 0x50 = 0x40, which is non-zero, so the block runs.
        if ((dirtyFlags & 0x50L) != 0) {

                // With a null model the holders are left untouched and every observable and action
                // stays null.
                if (chatViewModel != null) {
                    chatViewModelCanLoadMore = chatViewModel.canLoadMore();
                    if (this.loadRunnable == null) {
                        this.loadRunnable = new ChatLoadRunnable();
                    }
                    // Each holder's setter returns the holder itself for a non-null model, so
                    // inside this branch every action is non-null.
                    loadAction = this.loadRunnable.setChatViewModel(chatViewModel);
                    if (this.dismissRunnable == null) {
                        this.dismissRunnable = new ChatCloseRunnable();
                    }
                    closeAction = this.dismissRunnable.setChatViewModel(chatViewModel);
                    chatViewModelSmoothScrollToPosition = chatViewModel.smoothScrollToPosition();
                    chatViewModelHeader = chatViewModel.getHeader();
                    chatViewModelNeedAuthorize = chatViewModel.needAuthorize();
                    chatViewModelLoading = chatViewModel.isRefreshing();
                    if (this.refreshRunnable == null) {
                        this.refreshRunnable = new ChatRefreshRunnable();
                    }
                    refreshAction = this.refreshRunnable.setChatViewModel(chatViewModel);
                    // canLoadMore is read twice: the first result is converted to an int for the
                    // recycler view, and this one drives the send button's visibility.
                    chatViewModelCanLoadMore1 = chatViewModel.canLoadMore();
                    chatViewModelError = chatViewModel.hasError();
                    if (this.closeRunnable == null) {
                        this.closeRunnable = new ChatDismissRunnable();
                    }
                    dismissAction = this.closeRunnable.setChatViewModel(chatViewModel);
                    if (this.scrollCallback == null) {
                        this.scrollCallback = new ScrollStateCallback();
                    }
                    scrollingCallback = this.scrollCallback.setChatViewModel(chatViewModel);
                    chatViewModelAutoScroll = chatViewModel.autoScroll();
                }

                    // Runs even when the model is null, in which case null is passed to
                    // booleanToInt.
                    chatViewModelCanLoadMoreSafe = ObservableUtils.booleanToInt(chatViewModelCanLoadMore);
                } else {
                    // This value is only read inside the same 0x50 check below, so null here is
                    // never passed to an adapter.
                    chatViewModelCanLoadMoreSafe = null;
                }
        // Uses the same mask as the read block, so views are touched only when the model changed
        // or everything was invalidated.
        if ((dirtyFlags & 0x50L) != 0) {
            // Each button pairs a click action with a visibility source: send runs loadMore and is
            // hidden by canLoadMore, attach runs hideAll and is hidden by isRefreshing, the bottom
            // frame runs refresh and is hidden by hasError, camera runs clear and is hidden by
            // needAuthorize.
            BindingAdapters.setOnClick(this.sendButton, loadAction);
            BindingAdapters.setGoneVisibility(this.sendButton, chatViewModelCanLoadMore1);
            BindingAdapters.setText(this.titleText, chatViewModelHeader);
            BindingAdapters.setVisibleTextNotEmpty(this.titleText, chatViewModelHeader);
            // The recycler view receives five bindings from the same model: the load-more int,
            // auto-scroll, the scroll-state callback, the model itself and the smooth-scroll
            // position.
            BindingAdapters.bindIntValue(this.messageRecyclerView, chatViewModelCanLoadMoreSafe);
            AutoScrollingRecyclerView.bindAutoScroll(this.messageRecyclerView, chatViewModelAutoScroll);
            AutoScrollingRecyclerView.bindIsScrolling(this.messageRecyclerView, scrollingCallback);
            MessageRecyclerView.setModel(this.messageRecyclerView, chatViewModel);
            AutoScrollingRecyclerView.bindSmoothScrollToPosition(this.messageRecyclerView, chatViewModelSmoothScrollToPosition);
            BindingAdapters.setOnClick(this.attachButton, dismissAction);
            BindingAdapters.setGoneVisibility(this.attachButton, chatViewModelLoading);
            BindingAdapters.setOnClick(this.bottomFrame, refreshAction);
            BindingAdapters.setGoneVisibility(this.bottomFrame, chatViewModelError);
            BindingAdapters.setOnClick(this.cameraButton, closeAction);
            BindingAdapters.setGoneVisibility(this.cameraButton, chatViewModelNeedAuthorize);
        }
        // Nested bindings are flushed on every pass, whatever this binding's bits were, after this
        // layout's own views are bound.
        executeBindingsOn(kikBackButtonBinding);
        executeBindingsOn(talkToCoverBinding);
        executeBindingsOn(blockedCoverBinding);
        executeBindingsOn(mediaTrayBinding);
    }

    public static ActivityChatBinding bind(View root, DataBindingComponent bindingComponent) {
        // A root whose tag is null or different fails the equals check and throws, with the actual
        // tag in the message.
        if (!"layout/activity_chat_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ActivityChatBinding(bindingComponent, root);
    }

    /**
     * Forwards the recycler view's scroll-state callback to the model's setLoading.
     */
    public static final class ScrollStateCallback implements AutoScrollingRecyclerView.BooleanCallback {
        private MessageListViewModel chatViewModel;
        @Override
        public void call(Boolean loading) {
            // loading must be non-null: null throws NullPointerException when unboxed.
            this.chatViewModel.setLoading(loading.booleanValue());
        }

        public ScrollStateCallback setChatViewModel(MessageListViewModel chatViewModel) {
            this.chatViewModel = chatViewModel;
            // Returning null for a null model means the adapter is given no callback instead of
            // one that would call through a null reference.
            return chatViewModel == null ? null : this;
            }
    }

    /**
     * run calls hideAll on the stored model without a null check; executeBindings only hands this
     * holder out after setting a non-null model.
     */
    public static final class ChatDismissRunnable implements Runnable {
        private MessageListViewModel chatViewModel;
        @Override
        public void run() {
            this.chatViewModel.hideAll();
        }

        public ChatDismissRunnable setChatViewModel(MessageListViewModel chatViewModel) {
            this.chatViewModel = chatViewModel;
            return chatViewModel == null ? null : this;
            }
    }

    /**
     * run calls refresh on the stored model; like the other holders it is only handed to an
     * adapter when the setter returned itself.
     */
    public static final class ChatRefreshRunnable implements Runnable {
        private MessageListViewModel chatViewModel;
        @Override
        public void run() {
            this.chatViewModel.refresh();
        }

        public ChatRefreshRunnable setChatViewModel(MessageListViewModel chatViewModel) {
            this.chatViewModel = chatViewModel;
            return chatViewModel == null ? null : this;
            }
    }

    /**
     * run calls clear on the stored model; it is the action bound to the camera button.
     */
    public static final class ChatCloseRunnable implements Runnable {
        private MessageListViewModel chatViewModel;
        @Override
        public void run() {
            this.chatViewModel.clear();
        }

        public ChatCloseRunnable setChatViewModel(MessageListViewModel chatViewModel) {
            this.chatViewModel = chatViewModel;
            return chatViewModel == null ? null : this;
            }
    }

    /**
     * run calls loadMore on the stored model; it is the action bound to the send button.
     */
    public static final class ChatLoadRunnable implements Runnable {
        private MessageListViewModel chatViewModel;
        @Override
        public void run() {
            this.chatViewModel.loadMore();
        }

        public ChatLoadRunnable setChatViewModel(MessageListViewModel chatViewModel) {
            this.chatViewModel = chatViewModel;
            return chatViewModel == null ? null : this;
            }
    }
}
