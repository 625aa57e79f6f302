package lynx.stock.chat.vm.messaging.content;

import android.graphics.Bitmap;

import kik.core.datatypes.ContentImage;
import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.util.ImageBytesReader;

import lynx.stock.chat.vm.messaging.StickerMessageViewModel;
import lynx.stock.util.BitmapDecoder;
import lynx.stock.widget.ContentPreviewImageView;

import rx.d_2;

/**
 * Sticker preview that is built without live dependencies and ignores clicks.
 */
public final class StickerPreviewViewModel extends StickerMessageViewModel
{
    public StickerPreviewViewModel(ContentMessage message)
    {
        super(null,null, d_2.c(), d_2.b(null), d_2.b(null), d_2.b(null), d_2.b(false));
        // Assigned after super, so getContentMessage returns null while the superclass constructor
        // runs.
        this.message = message;
    }

   /**
    * Deliberately empty, so tapping the preview has no effect.
    */
   @Override public void onContentClicked()
    {
    }

    @Override protected  ContentMessage getContentMessage()
    {
        return this.message;
    }

    @Override public d_2<Bitmap> previewImage()
    {
        // Only png-preview is read here, while ContentPreviewViewModel falls back to preview.
        ContentImage pngPreview = this.message.getImage("png-preview");
        // Emits one bitmap, decoded once for each call.
        return d_2.b(BitmapDecoder.decode(ImageBytesReader.getInstance().readBytes(pngPreview)));
    }

    @Override public ContentPreviewImageView.ContentType getContentType()
    {
        return ContentPreviewImageView.ContentType.STICKER;
    }

    private final  ContentMessage message;
}
