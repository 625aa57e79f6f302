/*
 * Binds an outgoing chat message bubble to an IMessageViewModel by handing RxJava Observables from
 * the model to view binding adapters. The constructor looks up ten view slots and marks everything
 * dirty. setVariable stores the model, flags it as changed and asks for a rebind. executeBindings
 * later takes and clears the dirty flags under the lock, then pushes every observable and click
 * handler into the views. Three nested runnables are created once and reused, each forwarding a
 * tap to whichever model it was last given.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenterex.util.BindingAdapters;
import com.fenterex.util.ObservableUtils;

import lynx.stock.R;
import lynx.stock.chat.vm.messaging.AbstractMessageViewModel;
import lynx.stock.chat.vm.messaging.IMessageViewModel;
import lynx.stock.widget.BubbleFramelayout;
import lynx.stock.widget.RobotoTextView;
import lynx.stock.widget.TimestampRobotoTextView;

import rx.Observable;

public final class OutgoingMessageBubbleBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;

  /**
   * Maps view ids to slots in the bindings array, so mapBindings puts the content stub in slot 8
   * and the attribution bar in slot 9, matching the casts in the constructor.
   */
  private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  static {
    VIEW_ID_MAP.put(R.id.message_content_stub, 8);
    VIEW_ID_MAP.put(R.id.attribution_bar, 9);
  }
  // views
  public final RobotoTextView messageText;
  public final RelativeLayout attributionBar;
  public final BubbleFramelayout bubble;
  public final ImageView avatar;
  private final RelativeLayout rootLayout;
  /**
   * Slot 7 of the mapped views; its visibility follows isContentGone on each full rebind.
   */
  private final View contentView;
  /**
   * Wraps the ViewStub; setContainingBinding ties the stub's inflated binding to this one so
   * executeBindings can drive it.
   */
  public final ViewStubProxy contentStub;
  public final TimestampRobotoTextView timestampText;
  public final ImageView statusIcon;
  public final RobotoTextView senderText;
  // variables
  private IMessageViewModel viewModel;
  // listeners
  private MessageTextClickRunnable messageTextClickRunnable;
  /**
   * Listener objects are created lazily on the first rebind that has a model, then reused and
   * re-pointed at the current model on each pass.
   */
  private AvatarClickRunnable avatarClickRunnable;
  private BubbleClickRunnable bubbleClickRunnable;

  private OutgoingMessageBubbleBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Fills a 10-slot array from the tagged views under root; the indexes used below must match
    // the layout, or the casts fail.
    final Object[] bindings = mapBindings(bindingComponent, root, 10, INCLUDED_LAYOUTS, VIEW_ID_MAP);
    this.messageText = (RobotoTextView) bindings[6];
    this.messageText.setTag(null);
    this.attributionBar = (RelativeLayout) bindings[9];
    this.bubble = (BubbleFramelayout) bindings[3];
    this.bubble.setTag(null);
    this.avatar = (ImageView) bindings[4];
    this.avatar.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentView = (View) bindings[7];
    this.contentView.setTag(null);
    this.contentStub = new ViewStubProxy((ViewStub) bindings[8]);
    this.contentStub.setContainingBinding(this);
    this.timestampText = (TimestampRobotoTextView) bindings[1];
    this.timestampText.setTag(null);
    this.statusIcon = (ImageView) bindings[2];
    this.statusIcon.setTag(null);
    this.senderText = (RobotoTextView) bindings[5];
    this.senderText.setTag(null);
    // invalidateAll runs last, once every view field is assigned, so the first executeBindings
    // pass binds all views even before any model is set.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces rather than ORs the flags; 0x2 falls inside the 0x3 mask tested in
        // executeBindings, so the next pass recomputes everything.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true from any setVariable or invalidateAll until executeBindings clears the flags.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    switch(variableId) {
      // Id 14 is the only variable this binding accepts; any other id returns false so the caller
      // knows it was not stored here, and no typed setter exists in this class.
      case 14 :
        this.viewModel = (IMessageViewModel) variable;
        synchronized(this) {
          // ORs in the model bit so a pending full invalidation (0x2) is not lost.
          mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
        break;
      default:
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the constructor passes 0 to super), so this always
    // returns false; updates reach the views only through the Rx observables.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a setVariable during binding sets fresh flags
      // and schedules another pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
      MessageTextClickRunnable messageTextClick = null;
      Observable<Boolean> contentGone = null;
      Observable<IMessageViewModel.Receipt> receipt = null;
      Observable<Boolean> senderAlignLeft = null;
      Observable<String> timestampString = null;
      AvatarClickRunnable avatarClick = null;
      Observable<Boolean> hidden = null;
      Observable<String> messageString = null;
      Observable<Boolean> separatedFromPrevious = null;
      Observable<Boolean> timestampGone = null;
      Observable<AbstractMessageViewModel.TimeStampTransition> timestampTransition = null;
      Observable<String> senderName = null;
      IMessageViewModel viewModel = this.viewModel;
      Observable<Boolean> bottomRounded = null;
      Observable<Boolean> avatarShown = null;
      Observable<Integer> bubbleColor = null;
      BubbleClickRunnable bubbleClick = null;
      Observable<Boolean> showingBigSmiley = null;
      Observable<Boolean> pressed = null;
      Observable<Boolean> senderAlignRight = null;

      // Either bit triggers the same full recomputation, e.g. after invalidateAll the flags are
      // 0x2 and 0x2 & 0x3 = 2, which is non-zero.
      if ((dirtyFlags & 0x3L) != 0) {
        // With a null model every local stays null, so the adapters below receive null observables
        // and null click handlers.
        if(viewModel != null) {
          contentGone = viewModel.isContentGone();
          showingBigSmiley = viewModel.isBigSmiley();
          receipt = viewModel.getReceipt();
          bubbleColor = viewModel.bubbleColor();
          // isAvatarShown is read once and wrapped in Observable.just, so it only changes on the
          // next rebind, unlike the other streams.
          avatarShown = Observable.just(viewModel.isAvatarShown());
          separatedFromPrevious = viewModel.isFirstInGroup();
          bottomRounded = viewModel.isLastInGroup();
          senderName = viewModel.getSenderName();
          if (messageTextClickRunnable == null) {
            messageTextClickRunnable = new MessageTextClickRunnable();
          }
          // The model is non-null here, so withModel returns the shared runnable now pointing at
          // this model.
          messageTextClick = messageTextClickRunnable.withModel(viewModel);
          timestampString = viewModel.getTimeText();
          if (avatarClickRunnable == null) {
            avatarClickRunnable = new AvatarClickRunnable();
          }
          avatarClick = avatarClickRunnable.withModel(viewModel);
          // The bubble's hidden state is the negation of the model's visibility stream.
          hidden = ObservableUtils.not(viewModel.isVisible());
          if (bubbleClickRunnable == null) {
            bubbleClickRunnable = new BubbleClickRunnable();
          }
          bubbleClick = bubbleClickRunnable.withModel(viewModel);
          messageString = viewModel.messageText();
          pressed = viewModel.isPressed();
          timestampTransition = viewModel.getTimeStampTransition();
          timestampGone = viewModel.isCollapsed();
        }


        // the sender line is aligned depending on the message text
        senderAlignLeft = ObservableUtils.isEmpty(messageString);
        // The right-alignment stream is always the negation of the left one, both derived from the
        // message text; with a null model the messageString passed to isEmpty is null.
        senderAlignRight = ObservableUtils.not(senderAlignLeft);
      }
      if ((dirtyFlags & 0x3L) != 0) {
          BindingAdapters.bindOnClick(this.messageText, messageTextClick);
          BindingAdapters.bindText(this.messageText, messageString);
          BindingAdapters.bindVisibilityFromString(this.messageText, messageString);
          BindingAdapters.bindOnClick(this.bubble, bubbleClick);
          BindingAdapters.bindBackgroundColor(this.bubble, bubbleColor);
          BubbleFramelayout.bindBigSmiley(this.bubble, showingBigSmiley);
          BubbleFramelayout.bindBottomRounded(this.bubble, bottomRounded);
          BubbleFramelayout.bindHidden(this.bubble, hidden);
          // The same first-in-group stream also feeds the timestamp's separatedFromPrevious
          // binding below.
          BubbleFramelayout.bindTopRounded(this.bubble, separatedFromPrevious);
          BubbleFramelayout.bindPressed(this.bubble, pressed);
          BindingAdapters.bindOnClick(this.avatar, avatarClick);
          BindingAdapters.bindGoneVisibility(this.avatar, avatarShown);
          // Only the stub-backed content area is hidden here; the stub itself is untouched.
          BindingAdapters.bindGoneVisibility(this.contentView, contentGone);
          BindingAdapters.bindText(this.timestampText, timestampString);
          BindingAdapters.bindGoneVisibility(this.timestampText, timestampGone);
          TimestampRobotoTextView.bindAnimate(this.timestampText, timestampTransition);
          TimestampRobotoTextView.bindSeparatedFromPrevious(this.timestampText, separatedFromPrevious);
          BindingAdapters.bindImageLevel(this.statusIcon, receipt);
          BindingAdapters.bindAlignParentLeft(this.senderText, senderAlignLeft);
          BindingAdapters.bindAlignParentRight(this.senderText, senderAlignRight);
          BindingAdapters.bindText(this.senderText, senderName);
          BindingAdapters.bindVisibilityFromString(this.senderText, senderName);
      }
    // Runs on every pass, whatever the flags, once the stub has been inflated and holds a binding;
    // it runs after this layout's own views are bound.
    if ((contentStub.getBinding()) != null) {
        executeBindingsOn(contentStub.getBinding());
    }
  }
  /**
   * Accepts only a root tagged with this layout's variant 0 tag; any other tag throws before any
   * view is mapped.
   */
  public static OutgoingMessageBubbleBinding bind(View view, DataBindingComponent bindingComponent) {
    if (!"layout/outgoing_message_bubble_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new OutgoingMessageBubbleBinding(bindingComponent, view);
  }
  // 0x1: view model changed, 0x2: everything invalidated
  private long mDirtyFlags = 0xffffffffffffffffL;

  /**
   * Forwards a tap on the message text to onTap of the model from the last withModel call;
   * withModel returns null for a null model, so no listener is bound then.
   */
  public static final class MessageTextClickRunnable implements Runnable {
    private IMessageViewModel value;
    public MessageTextClickRunnable withModel(final IMessageViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void run() {
      value.onTap();
    }
  }
  /**
   * Forwards an avatar click to onAvatarClick of the most recently supplied model.
   */
  public static final class AvatarClickRunnable implements Runnable {
    private IMessageViewModel value;
    public AvatarClickRunnable withModel(final IMessageViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void run() {
      value.onAvatarClick();
    }
  }
  /**
   * Calls the same onTap as the message text runnable, so taps on the text and on the bubble reach
   * one model method.
   */
  public static final class BubbleClickRunnable implements Runnable {
    private IMessageViewModel value;
    public BubbleClickRunnable withModel(final IMessageViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void run() {
      value.onTap();
    }
  }
}
