/*
 * Draws a sticker message as an image-only bubble. The static isSticker check picks sticker
 * messages by their app id. After attach, the bubble loads its picture through getBitmap. It
 * builds a content URL from the sticker_id and requests a square bitmap sized by the sticker cell
 * dimension. Taps on the preview go to the base class's content-click handling, and the layout,
 * media-only and content-type answers are constants.
 */
package lynx.stock.chat.vm.messaging;

import android.graphics.Bitmap;

import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.components.CoreComponent;
import com.fenterex.storage.DiskStorage;

import javax.inject.Inject;

import kik.core.content.ContentStore;
import kik.core.datatypes.Message;
import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.StreamSource;
import kik.core.messages.MessageStore;
import kik.core.storage.OneTimeUseFlagStore;
import kik.core.util.CoreUtil;

import lynx.stock.chat.vm.ViewModelHost;
import lynx.stock.videochat.VideoChatSession;
import lynx.stock.widget.ContentPreviewImageView;

import rx.Observable;

/** The bubble of a sticker: the sticker's image alone, without a card around it. */
public class StickerMessageViewModel extends ContentMessageViewModel implements BitmapContentMessageViewModel {
    /**
     * None of these fields is set by the constructor; they stay null until attach has run the
     * component's sticker injection, so nothing should read them before attach.
     */
    @Inject protected ContentStore contentStore;
    @Inject protected OneTimeUseFlagStore oneTimeUseFlagStore;
    @Inject protected StreamSource<Bitmap> streamSource;
    @Inject protected MessageStore messageStore;
    @Inject protected VideoChatSession videoSession;
    @Inject protected com.fenterex.core.domain.users.UserDirectory directory;
    @Inject protected DiskStorage diskStorage;
    @Inject protected CoreUtil util;
    @Inject protected ExperimentManager experimentConfig;
    @Inject protected KikVolleyImageLoader loader;

    /** True for a content message sent from the sticker tray. */
    public static boolean isSticker(ContentMessage message) {
        // The literal is on the left of equals, so a message whose app id is null gives false
        // rather than throwing; a null message also gives false.
        return message != null && "com.fenterex.ext.stickers".equals(message.getAppId());
    }

    public StickerMessageViewModel(Message message, String chatId, Observable<?> chat, Observable<Message> previousMessage, Observable<Message> nextMessage, Observable<IMessageViewModel> replyTo, Observable<Boolean> selected) {
        // The last base argument is fixed to a single false. The video bubble passes its own
        // dismissable argument through in that place instead.
        super(message, chatId, chat, previousMessage, nextMessage, replyTo, selected, Observable.just(false));
    }

    @Override
    public void attach(CoreComponent component, ViewModelHost host) {
        super.attach(component, host);
        // The base attach runs first, then this object's fields are injected.
        component.injectStickerMessageViewModel(this);
    }

    @Override
    public LayoutType getLayoutType() {
        return LayoutType.Sticker;
    }

    @Override
    public boolean isMediaOnly() {
        return true;
    }

    @Override
    public ContentPreviewImageView.ContentType getContentType() {
        return ContentPreviewImageView.ContentType.STICKER;
    }

    /** The sticker's picture, served under its id like other content. */
    @Override
    public Observable<Bitmap> getBitmap() {
        ContentMessage sticker = getContentMessage();
        // A null content message or a missing sticker_id both leave id null. A null URL is then
        // passed to loadImage in place of a built one.
        String id = sticker == null ? null : sticker.getString("sticker_id");
        // The same pixel size is passed as both width and height, so the requested bitmap is
        // square.
        int size = lynx.stock.chat.KikApplication.getDimensionPixelSize(lynx.stock.R.dimen.sticker_cell_length);
        return lynx.stock.chat.vm.widget.AbstractStickerContentListViewModel.loadImage(loader,
                id == null ? null : kik.core.net.ConnectionConfig.fromSettings().getContentUrl(id), size, size);
    }

    @Override
    public void onPreviewClick() {
        // Tapping the preview behaves exactly like tapping the content.
        onContentClicked();
    }
}
