/*
 * Preview of a sticker content message. It ignores clicks, reports the STICKER content type and
 * builds its bitmap from the message's png-preview image. Like the other preview models, it gives
 * the parent fixed placeholder streams and keeps the message in its own field.
 */
package lynx.stock.chat.vm.messaging.content;

import android.graphics.Bitmap;

import kik.core.datatypes.ContentImage;
import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.util.ImageBytesReader;

import lynx.stock.chat.vm.messaging.StickerMessageViewModel;
import lynx.stock.util.BitmapUtils;
import lynx.stock.widget.ContentPreviewImageView;

import rx.Observable;

public final class StickerPreviewViewModel extends StickerMessageViewModel
{
    public StickerPreviewViewModel(ContentMessage message)
    {
        super(null,null, Observable.empty(), Observable.just(null), Observable.just(null), Observable.just(null), Observable.just(false));
        this.message = message;
    }

   /**
    * The empty override means a click on the preview has no effect.
    */
   @Override public void onContentClicked()
    {
    }

    @Override protected  ContentMessage getContentMessage()
    {
        return this.message;
    }

    @Override public Observable<Bitmap> previewImage()
    {
        ContentImage pngPreview = this.message.getImage("png-preview");
        // Only png-preview is read, with no fallback to preview, and since just receives a
        // computed value the decoding happens when previewImage is called.
        return Observable.just(BitmapUtils.decode(ImageBytesReader.getInstance().readBytes(pngPreview)));
    }

    @Override public ContentPreviewImageView.ContentType getContentType()
    {
        return ContentPreviewImageView.ContentType.STICKER;
    }

    private final  ContentMessage message;
}
