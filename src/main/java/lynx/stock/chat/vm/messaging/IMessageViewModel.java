package lynx.stock.chat.vm.messaging;

import android.graphics.Bitmap;

import kik.core.chat.profile.EmojiStatus;
import kik.core.interfaces.PagedSource;

import lynx.stock.chat.presentation.MediaTrayPresenter;
import lynx.stock.chat.vm.PopupMenuSource;
import lynx.stock.chat.vm.IdentifiedViewModel;
import lynx.stock.chat.vm.ProfileProvider;
import lynx.stock.chat.vm.IntHolder;
import lynx.stock.widget.RobotoTextView;

import rx.Observable;

public interface IMessageViewModel extends IdentifiedViewModel, ProfileProvider, PopupMenuSource {
    /**
     * These constants carry no explicit int values. Any numeric use of them relies on ordinal(),
     * which shifts when a constant is inserted or reordered.
     */
    enum LayoutType {
        Text,
        Status,
        System,
        Video,
        Content,
        Sticker,
        Gif,
        Web,
        Audio,
        Attribution,
        GroupInvite
    }

    boolean isAvatarShown();

    /** Sent from this device: the bubble sits on the outgoing side. */
    boolean isOutgoing();

    Observable<Integer> getMaxLines();

    LayoutType getLayoutType();

    void setSenderName(final String name);

    Observable<String> getTitle();

    Observable<String> getSenderName();

    Observable<String> getTimeText();

    Observable<Boolean> isSending();

    Observable<Boolean> isPending();

    Observable<Boolean> isFailed();

    Observable<Boolean> isBlocked();

    boolean isExpanded();

    Observable<Boolean> isCollapsed();

    void onTap();

    Observable<Boolean> isMine();

    Observable<PagedSource<Bitmap>> getAvatar();

    Observable<EmojiStatus> getEmojiStatus();

    RobotoTextView.TextListener getTextListener();

    /**
     * Sending through Read rise from 0 to 4 in delivery order, and Error is 5. A check such as
     * intValue() >= Delivered.intValue() is therefore also true for Error.
     */
    enum Receipt  implements IntHolder {
        Sending(0),
        Sent(1),
        Pushed(2),
        Delivered(3),
        Read(4),
        Error(5);

        private final int _value;

        Receipt(final int _value) {
            this._value = _value;
        }

        @Override
        public final int intValue() {
            return _value;
        }
    }

    Observable<Receipt> getReceipt();

    Observable<Boolean> isVisible();

    Observable<Boolean> isUnread();

    Observable<Boolean> isFirstInGroup();

    Observable<Boolean> isLastInGroup();

    Observable<Boolean> isGrouped();

    Observable<Boolean> isSelected();

    Observable<Boolean> isReplyable();

    Observable<Boolean> isForwardable();

    Observable<Boolean> isEdited();

    Observable<Boolean> isLinkVisible();

    Observable<Boolean> isSubtitleVisible();

    Observable<Boolean> isFooterVisible();

    Observable<Boolean> isDescriptionVisible();

    Observable<Boolean> isTitleVisible();

    void setMediaTrayPresenter(MediaTrayPresenter presenter);

    Observable<Integer> getLeftMargin();

    Observable<Integer> getRightMargin();

    Observable<Integer> getTopMargin();

    Observable<AbstractMessageViewModel.TimeStampTransition> getTimeStampTransition();

    /** A lone big smiley, drawn without the bubble's frame. */
    Observable<Boolean> isBigSmiley();

    /** The bubble's background colour (ARGB). */
    Observable<Integer> bubbleColor();

    /** The body text the bubble shows; empty when it has none. */
    Observable<String> messageText();

    Observable<Boolean> showsMessageText();

    Observable<Integer> messageTextColor();

    /** The divider above a bubble that starts a new sender's group. */
    Observable<Boolean> isDividerVisible();

    Observable<Boolean> isThumbnailVisible();

    /** The sender's picture beside the last bubble of their group. */
    Observable<Boolean> isPopupMenuVisible();

    Observable<PagedSource<Bitmap>> popupMenuImage();

    /** The placeholder drawable of the avatar view. */
    Observable<Integer> avatarResource();

    /** The status icon beside a failed bubble; tapping it sends the message again. */
    Observable<Boolean> isStatusIconVisible();

    void onStatusIconClicked();

    /** The line under the bubble; empty hides it. */
    Observable<String> footerText();

    Observable<Boolean> isReplyCountVisible();

    void onReplyCountClicked();

    Observable<Boolean> isEmojiStatusEnabled();

    /** Whether the links and text of the bubble react to taps. */
    Observable<Boolean> allowClicks();

    /** Opens the sender's profile. */
    void onNameClicked();

    void onAvatarClick();

    Observable<Boolean> isContentGone();

    Observable<Boolean> isPressed();

    /** A text action (a link or command in the text) tapped, with its text. */
    void onTextAction(String text);

    void onRecycle();

    void onBind();

    void onUnbind();

    void clear();

}
