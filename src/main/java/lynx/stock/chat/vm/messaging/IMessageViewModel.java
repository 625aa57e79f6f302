package lynx.stock.chat.vm.messaging;

import android.graphics.Bitmap;

import kik.core.chat.profile.EmojiStatus;
import kik.core.interfaces.PagedSource;

import lynx.stock.chat.presentation.MediaTrayPresenter;
import lynx.stock.chat.vm.ContentListViewModel;
import lynx.stock.chat.vm.IdentifiedViewModel;
import lynx.stock.chat.vm.ProfileProvider;
import lynx.stock.chat.vm.IntHolder;
import lynx.stock.widget.RobotoTextView;

import rx.d_2;

public interface IMessageViewModel extends IdentifiedViewModel, ProfileProvider, ContentListViewModel {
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

    d_2<Integer> getMaxLines();

    LayoutType getLayoutType();

    void setSenderName(final String name);

    d_2<String> getTitle();

    d_2<String> getSenderName();

    d_2<String> getTimeText();

    d_2<Boolean> isSending();

    d_2<Boolean> isPending();

    d_2<Boolean> isFailed();

    d_2<Boolean> isBlocked();

    boolean isExpanded();

    d_2<Boolean> isCollapsed();

    void onTap();

    d_2<Boolean> isMine();

    d_2<PagedSource<Bitmap>> getAvatar();

    d_2<EmojiStatus> getEmojiStatus();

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

    d_2<Receipt> getReceipt();

    d_2<Boolean> isVisible();

    d_2<Boolean> isUnread();

    d_2<Boolean> isFirstInGroup();

    d_2<Boolean> isLastInGroup();

    d_2<Boolean> isGrouped();

    d_2<Boolean> isSelected();

    d_2<Boolean> isReplyable();

    d_2<Boolean> isForwardable();

    d_2<Boolean> isEdited();

    d_2<Boolean> isLinkVisible();

    d_2<Boolean> isSubtitleVisible();

    d_2<Boolean> isFooterVisible();

    d_2<Boolean> isDescriptionVisible();

    d_2<Boolean> isTitleVisible();

    void setMediaTrayPresenter(MediaTrayPresenter presenter);

    d_2<Integer> getLeftMargin();

    d_2<Integer> getRightMargin();

    d_2<Integer> getTopMargin();

    d_2<AbstractMessageViewModel.TimeStampTransition> getTimeStampTransition();

    void onRecycle();

    void onBind();

    void onUnbind();

    void clear();

}
