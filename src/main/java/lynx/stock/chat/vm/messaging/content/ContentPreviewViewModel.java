/*
 * Read-only preview of one content message. The constructor gives the parent fixed placeholder
 * streams and keeps the message in its own field, and the overrides derive layout, text and image
 * from that message. Local images count as media-only and have no title or subtitle, and videos
 * also have no title or subtitle. previewImage decodes a bitmap from the message's embedded
 * preview bytes or from the local image file. The preview never becomes clickable.
 */
package lynx.stock.chat.vm.messaging.content;

import android.graphics.Bitmap;

import kik.core.datatypes.ContentImage;
import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.util.ImageBytesReader;

import lynx.stock.chat.vm.messaging.ContentMessageViewModel;
import lynx.stock.chat.vm.messaging.VideoContentMessageViewModel;
import lynx.stock.util.BitmapUtils;
import lynx.stock.util.ErrorLogger;
import lynx.stock.widget.ContentPreviewImageView;

import rx.Observable;

public final class ContentPreviewViewModel extends ContentMessageViewModel
{
    public ContentPreviewViewModel(final ContentMessage contentMessage)
    {
        super(null, null,
                Observable.empty(),
                Observable.just(null), Observable.just(null), Observable.just(null),
                Observable.just(false), Observable.just(false));
        // message is assigned only after super returns, so getContentMessage gives null to any
        // superclass code that calls it during construction.
        message = contentMessage;
    }
    private final ContentMessage message;

    @Override protected ContentMessage getContentMessage()
    {
        return message;
    }

    @Override public float getWidthScale()
    {
        // Example: a local image is media-only, so its scales are 1.5 wide by 2 high; a message
        // that is not media-only gets 6 by 6.
        return isMediaOnly() ? 1.5f : 6f;
    }

    @Override public float getHeightScale()
    {
        return isMediaOnly() ? 2f : 6f;
    }

    @Override public String getTitleText()
    {
        // getSubtitle applies the same test, so for local images and videos the title and subtitle
        // are both null.
        if (message.isLocalImage() || VideoContentMessageViewModel.isVideo(message))
            return null;
        return super.getTitleText();
    }

    @Override public String getSubtitle()
    {
        if (message.isLocalImage() || VideoContentMessageViewModel.isVideo(message))
            return null;
        return super.getSubtitle();
    }

    @Override public boolean isMediaOnly()
    {
        // A local image is media-only whatever the parent decides; observeMediaOnly applies the
        // same rule, so the getter and the stream agree.
        boolean result = message.isLocalImage();
        return result || super.isMediaOnly();
    }

    @Override public Observable<Boolean> observeMediaOnly()
    {
        if (message.isLocalImage())
            return Observable.just(true);
        return super.observeMediaOnly();
    }

    /**
     * Observable.just receives a value that is already computed, so the decoding runs
     * synchronously when this method is called, not when someone subscribes.
     */
    @Override public Observable<Bitmap> previewImage()
    {
        Observable<Bitmap> s;
        final ContentMessage m = message;
        if (!m.isLocalImage())
        {
            // Prefer the PNG preview and fall back to the plain one
            ContentImage pngPreview = m.getImage("png-preview");
            // Both images are looked up. png-preview is used when present, otherwise preview, and
            // a message with neither gives a single null bitmap.
            ContentImage preview = m.getImage("preview");

            if (pngPreview == null) {
                if (preview == null)
                    return Observable.just(null);
            }
            else {
                preview = pngPreview;
            }
            ImageBytesReader.Result imageResult = ImageBytesReader.getInstance().readImage(preview);
            byte[] buf = imageResult.bytes;
            // When the reader returns no bytes, its error is logged together with a file location,
            // which is getFilePath or else the int-file-url-local string, and decoding then runs
            // with the null buffer.
            if (buf == null)
            {
                String fileUrl = m.getFilePath();
                if (fileUrl == null)
                    fileUrl = m.getString("int-file-url-local");
                ErrorLogger.logMessage("PreviewContentMessageViewModel.previewImage - bytes is null, getBytesFromImage failed: '" + imageResult.error +
                    "'\n,content message file path: " + fileUrl);
            }
            s = Observable.just(BitmapUtils.decode(buf));
        }
        else
            s = Observable.just(lynx.stock.util.ImageUtils.decodeFile(new java.io.File(m.getLocalImage())));
        return s;
    }

    @Override public int getTitleMaxLines()
    {
        return 2;
    }

    @Override public int getSubtitleMaxLines()
    {
        return 1;
    }

    @Override public String getAttributionText()
    {
        return null;
    }

    @Override public ContentPreviewImageView.ContentType getContentType()
    {
        return ContentPreviewImageView.ContentType.MEDIA_TRAY;
    }

    @Override public Observable<Boolean> observeClickable()
    {
        return Observable.just(false);
    }

    /**
     * True exactly when VideoContentMessageViewModel.isVideo accepts the message, the same test
     * that removes the title and subtitle.
     */
    public boolean isLegacyMedia()
    {
        return VideoContentMessageViewModel.isVideo(message);
    }
}
