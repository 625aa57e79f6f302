/*
 * Builds the chat content for one gallery image or video and reacts to taps on its cell.
 * createItem turns a GalleryItem into a ContentMessage carrying its file, MIME type, local path
 * and video duration, plus a downscaled JPEG preview when one can be loaded. onItemClicked toggles
 * the item's name in the shared selection model and reports a select or deselect event. On select
 * it also calls loadBitmap from the base class.
 */
package lynx.stock.gallery.vm;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.elrorel.kik.analytics.group.ChatAlbumEvents;
import com.fenterex.cache.GalleryImageRequest;
import com.fenterex.util.ImageEncoder;

import java.io.File;

import kik.core.datatypes.ContentImage;
import kik.core.datatypes.messageExtensions.ContentMessage;

import lynx.stock.chat.fragment.KikChatFragment;
import lynx.stock.gallery.GalleryItem;
import lynx.stock.gallery.IGalleryCursorLoader;
import lynx.stock.gallery.SelectionModel;
import lynx.stock.util.MimeTypes;

import rx.subjects.PublishSubject;

/**
 * A gallery cell: a tap selects the image or video (as far as the selection model takes it) and
 * hands its content to the chat, or deselects it.
 */
public final class GalleryListItemViewModel extends AbstractGalleryListItemViewModel {

    public GalleryListItemViewModel(int position, GalleryItem item, SelectionModel selection, IGalleryCursorLoader galleryLoader,
                                    KikChatFragment.Listener listener, PublishSubject<ContentItem> selectionSubject,
                                    BitmapFactory.Options decodeOptions, PublishSubject<Boolean> clearSubscriptions) {
        super(position, item, selection, galleryLoader, listener, selectionSubject, decodeOptions, clearSubscriptions);
    }

    @Override
    protected ContentItem createItem(GalleryItem galleryItem) {
        // Videos use the video app id, and every other item is tagged as a gallery image.
        ContentMessage content = new ContentMessage(galleryItem.video ? ContentMessage.APP_ID_VIDEO : "com.fenterex.ext.gallery");
        content.setDataFile(new File(galleryItem.path));
        content.putString("file-content-type", MimeTypes.getMimeType(galleryItem.path));
        content.putString("int-local-image", galleryItem.path);
        if (galleryItem.video) {
            content.putString("video", "true");
            // The duration is stored as its decimal string, so 4500 becomes "4500".
            content.putString("duration", String.valueOf(galleryItem.duration));
        }
        // its picture (a video's frame), an eighth of its size, is its preview: the composer shows it
        BitmapFactory.Options small = new BitmapFactory.Options();
        // An inSampleSize of 8 keeps one pixel in eight along each side, so a 4000 by 3000 picture
        // yields a 500 by 375 preview.
        small.inSampleSize = 8;
        // With no loader, no request or a failed local load, preview stays null and the message
        // carries no preview image.
        GalleryImageRequest picture = galleryLoader == null ? null : galleryLoader.getImageRequest(galleryItem, small);
        Bitmap preview = picture == null ? null : picture.loadLocally();
        if (preview != null) {
            // The preview is encoded as JPEG at quality 80.
            content.putImage(new ContentImage("preview", null, ImageEncoder.encode(preview, Bitmap.CompressFormat.JPEG, 80)));
        }
        // The item's name is also its key in the selection model, as onItemClicked relies on.
        return new ContentItem(content, galleryItem.name);
    }

    @Override
    public void onItemClicked() {
        GalleryItem current = item;
        // A cell without an item ignores taps.
        if (current == null) {
            return;
        }
        selection.toggle(current.name);
        // The state is read after toggle. A name that was absent is now present and counts as a
        // select. If the selection model doesn't add it, a deselect is reported instead.
        if (selection.contains(current.name)) {
            reportEvent(ChatAlbumEvents.CHATALBUM_ITEM_SELECT.builder(), current.video);
            loadBitmap(current);
        } else {
            reportEvent(ChatAlbumEvents.CHATALBUM_ITEM_DESELECT.builder(), current.video);
        }
    }

    @Override
    public void onItemLongClicked() {
        // A long press behaves exactly like a tap.
        onItemClicked();
    }
}
