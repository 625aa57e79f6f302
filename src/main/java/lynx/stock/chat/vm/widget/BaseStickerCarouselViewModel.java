package lynx.stock.chat.vm.widget;

import kik.core.datatypes.PackSticker;
import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.interfaces.ContentMessageListener;

import lynx.stock.chat.presentation.MediaTrayPresenter;
import lynx.stock.internal.platform.PlatformHelper;
import lynx.stock.widget.PlaybackPositionSource;

/**
 * A carousel of stickers that sends the one tapped as a content message to its listener, and
 * keeps the carousel's scroll position across rebinds.
 */
public abstract class BaseStickerCarouselViewModel extends AbstractStickerContentListViewModel implements CarouselViewModel {
    private final PlaybackPositionSource positionSource;
    private ContentMessageListener contentMessageListener;

    protected BaseStickerCarouselViewModel(PlaybackPositionSource positionSource) {
        this.positionSource = positionSource;
    }

    public PlaybackPositionSource getPositionSource() {
        return positionSource;
    }

    protected void setContentMessageListener(ContentMessageListener listener) {
        this.contentMessageListener = listener;
    }

    /** Builds the sticker's content message and hands it to the listener, then reports it sent. */
    public void sendSticker(PackSticker sticker) {
        if (sticker == null) {
            return;
        }
        if (contentMessageListener != null) {
            contentMessageListener.onContentMessage(stickerMessage(sticker, getStickerSource().name()));
        }
        onStickerSent(sticker);
    }

    /** The content message that sends a sticker, saying where it was picked. */
    static ContentMessage stickerMessage(PackSticker sticker, String source) {
        ContentMessage message = new ContentMessage("com.fenterex.ext.stickers");
        message.putString("sticker_id", sticker.getId());
        message.putString("sticker_source", source);
        return message;
    }

    public abstract void onStickerSent(PackSticker sticker);

    public abstract PlatformHelper.StickerSource getStickerSource();

    public abstract void setMediaTrayPresenter(MediaTrayPresenter mediaTray);

    public abstract boolean isStickerResponseEnabled();

    @Override
    public boolean isStickerListVisible() {
        return getCount() > 0 && isStickerResponseEnabled();
    }
}
