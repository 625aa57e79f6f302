/*
 * Binds one incoming chat message row to an IMessageViewModel. setVariable stores the model and
 * marks it dirty, and executeBindings later reads the model's observables and hands each one to a
 * static binding adapter on the matching view. The pending state is one long guarded by this
 * object's monitor: bit 0x1 means a new model was set and bit 0x2 means everything was
 * invalidated, and either bit triggers a full pass. Four Runnable holders are created lazily, kept
 * across passes and pointed at the current model, so the click handlers forward to it. If the
 * message content stub has been inflated, its binding is run at the end of each pass.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import kik.core.chat.profile.EmojiStatus;
import kik.core.interfaces.PagedSource;

import lynx.stock.R;
import lynx.stock.chat.vm.messaging.AbstractMessageViewModel;
import lynx.stock.chat.vm.messaging.IMessageViewModel;
import lynx.stock.widget.BubbleFramelayout;
import lynx.stock.widget.CirclePopupMenuImageView;
import lynx.stock.widget.EmojiStatusCircleView;
import lynx.stock.widget.MessageTextView;
import lynx.stock.widget.RobotoTextView;
import lynx.stock.widget.TimestampRobotoTextView;

import com.fenterex.util.BindingAdapters;
import com.fenterex.util.ObservableUtils;

import rx.Observable;

public final class IncomingMessageBubbleBinding extends ViewDataBinding {
    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids to binding slots for views that carry no binding tag. The two entries fill
     * slots 14 and 15, so together with the tagged slots 0 to 13 the bindings array needs 16
     * entries.
     */
    private static final SparseIntArray viewIdsSparseArray = new SparseIntArray();
    /**
     * Set only through setVariable and may be null; in that case executeBindings leaves every
     * model-derived value null.
     */
    private IMessageViewModel viewModel;
    /**
     * Click holders, created on the first pass that has a non-null model and reused afterwards.
     * Each pass points them at the current model, so a view keeps receiving the same Runnable
     * instance.
     */
    private MessageNRunnable nCallback;
    private MessageAfRunnable afCallback;
    private MessageAaRunnable aaCallback;
    private MessageAbRunnable abCallback;
    /**
     * Starts with every bit set; the constructor's invalidateAll call then replaces this with 0x2.
     */
    private long dirtyFlags = -1;
    public final ImageView avatarView;
    public final RobotoTextView nameView;
    public final RelativeLayout rowLayout;
    public final BubbleFramelayout bubbleLayout;
    public final RelativeLayout bubbleContainer;
    public final ImageView statusIcon;
    private final RelativeLayout rootLayout;
    private final View dividerView;
    private final EmojiStatusCircleView emojiStatusView;
    private final MessageTextView messageTextView;
    /**
     * Wraps the ViewStub so that the content it inflates later can be rebound from this binding's
     * executeBindings.
     */
    public final ViewStubProxy messageContentStub;
    public final ImageView thumbnailView;
    public final TimestampRobotoTextView timestampView;
    public final RobotoTextView replyCountView;
    public final CirclePopupMenuImageView popupMenuButton;
    public final RobotoTextView footerView;

    static {
        // bubbleContainer and the content stub are found by id rather than by binding tag, which
        // is why the constructor clears no tag on either of them.
        viewIdsSparseArray.put(R.id.contact_image, 14);
        viewIdsSparseArray.put(R.id.message_content_stub, 15);
    }

    private IncomingMessageBubbleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the inflated tree once and returns the views indexed by binding slot; slot 0 is
        // the root layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, includedLayouts, viewIdsSparseArray);
        this.avatarView = (ImageView) bindings[3];
        // The binding tag is cleared once the view is captured, which leaves the tag free for
        // other uses. The same step follows every tagged view below.
        this.avatarView.setTag(null);
        this.nameView = (RobotoTextView) bindings[11];
        this.nameView.setTag(null);
        this.rowLayout = (RelativeLayout) bindings[9];
        this.rowLayout.setTag(null);
        this.bubbleLayout = (BubbleFramelayout) bindings[6];
        this.bubbleLayout.setTag(null);
        // This view was found through the id map, so it has no binding tag to clear.
        this.bubbleContainer = (RelativeLayout) bindings[14];
        this.statusIcon = (ImageView) bindings[8];
        this.statusIcon.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dividerView = (View) bindings[13];
        this.dividerView.setTag(null);
        this.emojiStatusView = (EmojiStatusCircleView) bindings[5];
        this.emojiStatusView.setTag(null);
        this.messageTextView = (MessageTextView) bindings[7];
        this.messageTextView.setTag(null);
        // setContainingBinding links whatever binding the stub produces back to this binding.
        this.messageContentStub = new ViewStubProxy((ViewStub) bindings[15]);
        this.messageContentStub.setContainingBinding(this);
        this.thumbnailView = (ImageView) bindings[4];
        this.thumbnailView.setTag(null);
        this.timestampView = (TimestampRobotoTextView) bindings[1];
        this.timestampView.setTag(null);
        this.replyCountView = (RobotoTextView) bindings[12];
        this.replyCountView.setTag(null);
        this.popupMenuButton = (CirclePopupMenuImageView) bindings[2];
        this.popupMenuButton.setTag(null);
        this.footerView = (RobotoTextView) bindings[10];
        this.footerView.setTag(null);
        // setRootTag associates the root view with this binding. invalidateAll then schedules the
        // first full pass, so the views are bound even before a model is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This is an assignment, not an OR. A pending 0x1 bit is overwritten, but the 0x3
                // mask in executeBindings still catches 0x2, so nothing is skipped.
                dirtyFlags = 0x2L;
        }
        // The rebind is only scheduled here; the views are not touched until executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value, either 0x1 or 0x2, means a pass is still due.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 14 is accepted. Any other id returns false, which tells the caller
            // this layout has no such variable.
            case 14:
                // The model is stored outside the lock; only the flag update is synchronized.
                this.viewModel = (IMessageViewModel) variable;
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                // Observers of this binding are notified before the rebind is scheduled.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered with this binding, so a field change never requests
        // a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setVariable or invalidateAll that
        // arrives during the pass then sets fresh bits and schedules another pass rather than
        // being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Every value starts as null and stays null when no model is set. The second block then
        // passes these nulls on to the adapters.
        Observable<Boolean> viewModelBubbleHidden = null;
        Observable<Boolean> viewModelDividerVisible = null;
        Observable<Boolean> viewModelThumbnailVisible = null;
        Observable<Boolean> viewModelPopupMenuVisible = null;
        Observable<PagedSource<Bitmap>> viewModelPopupMenuImage = null;
        Observable<Integer> viewModelAvatarResource = null;
        Observable<Boolean> viewModelStatusIconVisible = null;
        Observable<Boolean> viewModelSeparatedFromPrevious = null;
        Observable<Boolean> viewModelSeparatedFromNext = null;
        Observable<String> viewModelFooterText = null;
        MessageNRunnable viewModelNameClickRunnable = null;
        Observable<Integer> viewModelMessageTextColor = null;
        Observable<String> viewModelTimestampText = null;
        // The model is read into a local once, so the whole pass works from a single model.
        IMessageViewModel viewModel = this.viewModel;
        Observable<Boolean> viewModelEmojiStatusHidden = null;
        MessageAfRunnable viewModelReplyCountClickRunnable = null;
        MessageAaRunnable viewModelStatusIconClickRunnable = null;
        Observable<Boolean> viewModelSelected = null;
        Observable<Boolean> viewModelShowsMessageText = null;
        MessageAbRunnable viewModelBubbleClickRunnable = null;
        Observable<Boolean> viewModelReplyCountVisible = null;
        Observable<String> viewModelDisplayName = null;
        Observable<Boolean> viewModelAvatarVisible = null;
        Observable<Boolean> viewModelBigSmiley = null;
        Observable<AbstractMessageViewModel.TimeStampTransition> viewModelTimestampTransition = null;
        Observable<Boolean> viewModelTimestampVisible = null;
        Observable<EmojiStatus> viewModelEmojiStatus = null;
        Observable<Boolean> viewModelEmojiStatusEnabled = null;
        Observable<Boolean> viewModelHasEmojiStatus = null;
        Observable<Boolean> viewModelAllowClicks = null;
        Observable<Boolean> footerTextPresent = null;
        Observable<Boolean> messageTextAbsent = null;
        Observable<Boolean> emojiStatusVisible = null;
        Observable<Boolean> footerTextAbsent = null;

        // Example: after setVariable the flags are 0x1, and 0x1 & 0x3 is 1; after invalidateAll
        // they are 0x2, and 0x2 & 0x3 is 2. Either way this block runs, so a new model and a full
        // invalidate do the same work.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // The bubble's hidden value is the negation of the model's visible stream.
                viewModelBubbleHidden = ObservableUtils.not(viewModel.isVisible());
                viewModelDividerVisible = viewModel.isDividerVisible();
                viewModelThumbnailVisible = viewModel.isThumbnailVisible();
                viewModelPopupMenuVisible = viewModel.isPopupMenuVisible();
                viewModelPopupMenuImage = viewModel.popupMenuImage();
                viewModelAvatarResource = viewModel.avatarResource();
                viewModelStatusIconVisible = viewModel.isStatusIconVisible();
                viewModelSeparatedFromPrevious = viewModel.isFirstInGroup();
                viewModelSeparatedFromNext = viewModel.isLastInGroup();
                viewModelFooterText = viewModel.footerText();
                // The holder is created on first use and then pointed at the current model. For a
                // non-null model, setViewModel returns the holder itself.
                if (nCallback == null) {
                    nCallback = new MessageNRunnable();
                }
                viewModelNameClickRunnable = nCallback.setViewModel(viewModel);
                viewModelMessageTextColor = viewModel.messageTextColor();
                viewModelTimestampText = viewModel.getTimeText();
                // getEmojiStatus is called three times in this block, once each for the hidden
                // value, the status itself and the has-status value.
                viewModelEmojiStatusHidden = ObservableUtils.isNull(viewModel.getEmojiStatus());
                if (afCallback == null) {
                    afCallback = new MessageAfRunnable();
                }
                viewModelReplyCountClickRunnable = afCallback.setViewModel(viewModel);
                if (aaCallback == null) {
                    aaCallback = new MessageAaRunnable();
                }
                viewModelStatusIconClickRunnable = aaCallback.setViewModel(viewModel);
                viewModelSelected = viewModel.isSelected();
                viewModelShowsMessageText = viewModel.showsMessageText();
                if (abCallback == null) {
                    abCallback = new MessageAbRunnable();
                }
                viewModelBubbleClickRunnable = abCallback.setViewModel(viewModel);
                viewModelReplyCountVisible = viewModel.isReplyCountVisible();
                viewModelDisplayName = viewModel.getSenderName();
                // isAvatarShown is read once and wrapped with Observable.just, so the avatar
                // visibility is fixed for this pass. It changes only on a later pass, while the
                // other values stay streams from the model.
                viewModelAvatarVisible = Observable.just(viewModel.isAvatarShown());
                viewModelBigSmiley = viewModel.isBigSmiley();
                viewModelTimestampTransition = viewModel.getTimeStampTransition();
                // The timestamp visibility is the negation of the model's collapsed stream.
                viewModelTimestampVisible = ObservableUtils.not(viewModel.isCollapsed());
                viewModelEmojiStatus = viewModel.getEmojiStatus();
                viewModelEmojiStatusEnabled = viewModel.isEmojiStatusEnabled();
                viewModelHasEmojiStatus = ObservableUtils.isNotNull(viewModel.getEmojiStatus());
                viewModelAllowClicks = viewModel.allowClicks();
            }

            // These derived values are computed outside the null check, so with no model the
            // helpers receive null inputs.
            footerTextPresent = ObservableUtils.isNotEmpty(viewModelFooterText);
            Observable<Boolean> emojiStatusNotHidden = ObservableUtils.not(viewModelEmojiStatusHidden);
            messageTextAbsent = ObservableUtils.not(viewModelShowsMessageText);
            // The footer's absence and presence drive the name view's alignment below.
            footerTextAbsent = ObservableUtils.not(footerTextPresent);
            // the emoji status view depends on all four conditions together
            emojiStatusVisible = ObservableUtils.combine(new Observable[]{emojiStatusNotHidden, viewModelPopupMenuVisible, viewModelEmojiStatusEnabled, viewModelHasEmojiStatus});
        }

        // The same mask as the block above, so values are computed and applied in the same pass
        // every time.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindImageResource(this.avatarView, viewModelAvatarResource);
            BindingAdapters.bindGoneVisibility(this.avatarView, viewModelAvatarVisible);
            // The name view aligns to the parent's left when there is no footer text and to its
            // right when there is.
            BindingAdapters.bindAlignParentLeft(this.nameView, footerTextAbsent);
            BindingAdapters.bindAlignParentRight(this.nameView, footerTextPresent);
            BindingAdapters.bindOnClick(this.nameView, viewModelNameClickRunnable);
            BindingAdapters.bindText(this.nameView, viewModelDisplayName);
            // The name's text and its visibility both come from the same display-name stream.
            BindingAdapters.bindVisibilityFromString(this.nameView, viewModelDisplayName);
            // The row that holds the message text is gone when the model shows no message text.
            BindingAdapters.bindGoneVisibility(this.rowLayout, messageTextAbsent);
            BindingAdapters.bindOnClick(this.bubbleLayout, viewModelBubbleClickRunnable);
            BubbleFramelayout.bindHidden(this.bubbleLayout, viewModelBubbleHidden);
            // The bottom rounding follows the last-in-group stream and the top rounding follows
            // first-in-group. Selection drives the pressed state, and the big-smiley stream sets
            // its own mode.
            BubbleFramelayout.bindBottomRounded(this.bubbleLayout, viewModelSeparatedFromNext);
            BubbleFramelayout.bindPressed(this.bubbleLayout, viewModelSelected);
            BubbleFramelayout.bindTopRounded(this.bubbleLayout, viewModelSeparatedFromPrevious);
            BubbleFramelayout.bindBigSmiley(this.bubbleLayout, viewModelBigSmiley);
            BindingAdapters.bindOnClick(this.statusIcon, viewModelStatusIconClickRunnable);
            BindingAdapters.bindGoneVisibility(this.statusIcon, viewModelStatusIconVisible);
            BindingAdapters.bindGoneVisibility(this.dividerView, viewModelDividerVisible);
            EmojiStatusCircleView.bindEmojiStatus(this.emojiStatusView, viewModelEmojiStatus);
            // Visibility comes from the four-way combination, while the status shown comes from
            // the model's stream directly.
            BindingAdapters.bindGoneVisibility(this.emojiStatusView, emojiStatusVisible);
            BindingAdapters.bindTextColor(this.messageTextView, viewModelMessageTextColor);
            BindingAdapters.bindGoneVisibility(this.messageTextView, viewModelShowsMessageText);
            // Whether the message text accepts clicks follows the model's allowClicks stream.
            MessageTextView.setAllowClicks(this.messageTextView, viewModelAllowClicks);
            BindingAdapters.bindGoneVisibility(this.thumbnailView, viewModelThumbnailVisible);
            BindingAdapters.bindText(this.timestampView, viewModelTimestampText);
            BindingAdapters.bindGoneVisibility(this.timestampView, viewModelTimestampVisible);
            // Besides its text and visibility, the timestamp also takes the transition stream and
            // the first-in-group stream.
            TimestampRobotoTextView.bindAnimate(this.timestampView, viewModelTimestampTransition);
            TimestampRobotoTextView.bindSeparatedFromPrevious(this.timestampView, viewModelSeparatedFromPrevious);
            BindingAdapters.bindOnClick(this.replyCountView, viewModelReplyCountClickRunnable);
            BindingAdapters.bindGoneVisibility(this.replyCountView, viewModelReplyCountVisible);
            BindingAdapters.bindImageRequest(this.popupMenuButton, viewModelPopupMenuImage);
            BindingAdapters.bindGoneVisibility(this.popupMenuButton, viewModelPopupMenuVisible);
            // The popup button is given the model itself rather than a stream, and receives null
            // when no model is set.
            CirclePopupMenuImageView.bindModel(this.popupMenuButton, viewModel);
            BindingAdapters.bindText(this.footerView, viewModelFooterText);
            BindingAdapters.bindVisibilityFromString(this.footerView, viewModelFooterText);
        }
        // The stub has a binding only after it has been inflated; until then there is nothing to
        // rebind.
        if (this.messageContentStub.getBinding() != null) {
            executeBindingsOn(this.messageContentStub.getBinding());
        }
    }

    public static IncomingMessageBubbleBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the exact tag of this layout. Any other view, including one with no
        // tag, is rejected with a RuntimeException.
        if (!"layout/incoming_message_bubble_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncomingMessageBubbleBinding(bindingComponent, view);
    }
    /**
     * Forwards a click to onTap on the model it was last given.
     */
    public static final class MessageAbRunnable implements Runnable {
        /**
         * Holds the model from the most recent pass; it is overwritten on every pass.
         */
        private IMessageViewModel viewModel;
        public MessageAbRunnable setViewModel(IMessageViewModel value) {
            this.viewModel = value;
            // Returns null for a null model, so the view is handed null rather than a holder with
            // no model.
            return value == null ? null : this;
        }
        public void run() {
                viewModel.onTap();
        }
    }
    /**
     * Forwards a status icon click to onStatusIconClicked on the last model given. setViewModel
     * follows the same null rule as the other holders.
     */
    public static final class MessageAaRunnable implements Runnable {
        private IMessageViewModel viewModel;
        public MessageAaRunnable setViewModel(IMessageViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }
        public void run() {
                viewModel.onStatusIconClicked();
        }
    }
    /**
     * Forwards a reply-count click to onReplyCountClicked on the last model given.
     */
    public static final class MessageAfRunnable implements Runnable {
        private IMessageViewModel viewModel;
        public MessageAfRunnable setViewModel(IMessageViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }
        public void run() {
                viewModel.onReplyCountClicked();
        }
    }
    /**
     * Forwards a sender-name click to onNameClicked on the last model given.
     */
    public static final class MessageNRunnable implements Runnable {
        private IMessageViewModel viewModel;
        public MessageNRunnable setViewModel(IMessageViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }
        public void run() {
                viewModel.onNameClicked();
        }
    }
}
