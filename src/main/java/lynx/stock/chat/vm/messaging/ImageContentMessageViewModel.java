package lynx.stock.chat.vm.messaging;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.fenterex.components.CoreComponent;
import com.fenterex.util.SchedulerUtils;

import java.io.File;

import kik.core.datatypes.Message;
import kik.core.datatypes.messageExtensions.ContentMessage;

import lynx.stock.chat.vm.ViewModelHost;
import lynx.stock.chat.vm.widget.AbstractStickerContentListViewModel;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * The bubble of a photo taken with the camera or picked from the gallery, sent or received: the
 * picture itself as the content card's preview; tapped, it opens in the media viewer.
 */
public class ImageContentMessageViewModel extends ContentMessageViewModel implements BitmapContentMessageViewModel {
    /** The longest side a bubble's picture is decoded to. */
    static final int PREVIEW_SIZE = 480;

    private Observable<Bitmap> picture;

    /** True for content that carries a still picture: a local image or an image file, not a video or voice clip. */
    public static boolean isImage(ContentMessage content) {
        String type = content == null ? null : content.getString("file-content-type");
        return content != null && !content.isVideo() && !content.isAudio()
                && (content.isLocalImage() || type != null && type.startsWith("image/"));
    }

    public ImageContentMessageViewModel(Message message, String chatId, Observable<?> chat, Observable<Message> previousMessage, Observable<Message> nextMessage, Observable<IMessageViewModel> replyTo, Observable<Boolean> selected) {
        super(message, chatId, chat, previousMessage, nextMessage, replyTo, selected, Observable.just(false));
    }

    @Override
    public void attach(CoreComponent component, ViewModelHost host) {
        super.attach(component, host);
        component.injectContentMessageViewModel(this);
    }

    @Override
    public boolean isMediaOnly() {
        return true;
    }

    /** The picture: the file on this device when there is one, else the image the message's URL serves. */
    @Override
    public Observable<Bitmap> getThumbnail() {
        if (picture == null) {
            ContentMessage content = getContentMessage();
            String path = content == null ? null : content.getLocalImage() != null ? content.getLocalImage()
                    : content.getDataFile() == null ? null : content.getDataFile().getPath();
            if (path != null && new File(path).isFile()) {
                picture = Observable.fromCallable(() -> decode(path)).subscribeOn(Schedulers.io())
                        .observeOn(SchedulerUtils.mainThread()).cache();
            } else {
                picture = AbstractStickerContentListViewModel.loadImage(imageLoader, getUrl(), PREVIEW_SIZE, PREVIEW_SIZE).cache();
            }
        }
        return picture;
    }

    /** Decodes the file at most PREVIEW_SIZE on its longest side; null when it holds no picture. */
    static Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= PREVIEW_SIZE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    @Override
    public Observable<Bitmap> getBitmap() {
        return getThumbnail();
    }

    @Override
    public void onPreviewClick() {
        onContentClicked();
    }
}
