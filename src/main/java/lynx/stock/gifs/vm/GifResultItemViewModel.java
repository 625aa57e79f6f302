/*
 * Wraps one GifResponseData result as a list cell. The rendition picked by mediaType supplies the
 * cell's size and url, and the result's id supplies its ids. On a tap it builds a GIF content
 * message carrying a link for each rendition that has a url and, once the first frame is loaded as
 * a bitmap, a PNG of that frame. It fires the message through PlatformHelper, then calls the item
 * listener.
 */
package lynx.stock.gifs.vm;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.fenterex.util.ImageEncoder;

import kik.core.datatypes.messageExtensions.ContentMessage;

import lynx.stock.gifs.api.GifMedia;
import lynx.stock.gifs.api.GifResponseData;
import lynx.stock.internal.platform.PlatformHelper;

/**
 * A search or trending result: shows its GIF; a tap sends it to the chat as a GIF content message
 * through the platform helper, then tells the tray's item listener.
 */
public final class GifResultItemViewModel extends AbstractGifItemViewModel implements GifListItemViewModel {
  private GifResponseData data;
  private rx.functions.Action1<GifListItemViewModel> itemListener;
  private final PlatformHelper platform;

  public GifResultItemViewModel(GifResponseData data, Drawable placeholder, rx.functions.Action1<GifListItemViewModel> itemListener,
                                rx.functions.Action1<Drawable> frameCallback, PlatformHelper platform) {
    super(placeholder, frameCallback);
    this.data = data;
    this.itemListener = itemListener;
    this.platform = platform;
  }

  @Override
  public void detach() {
    // Dropping the listener on detach means a later tap reaches no tray; onItemClicked checks for
    // null.
    itemListener = null;
    super.detach();
  }

  public GifResponseData getData() {
    return data;
  }

  @Override
  public void onItemClicked() {
    // The message goes out before the listener is called; with no platform or no data nothing is
    // sent, but the listener is still told.
    if (platform != null && data != null) {
      platform.sendMessage(toContentMessage(), true);
    }
    if (itemListener != null) {
      itemListener.call(this);
    }
  }

  /** The GIF's renditions as content links, and its first frame (once loaded) as the content data. */
  ContentMessage toContentMessage() {
    ContentMessage message = new ContentMessage(ContentMessage.APP_ID_GIF);
    // Renditions with no media or no url are skipped, so a message can end up with fewer links, or
    // none.
    link(message, ContentMessage.ContentLinkFileType.TinyWebM, GifResponseData.MediaType.TinyWebM);
    link(message, ContentMessage.ContentLinkFileType.NanoWebM, GifResponseData.MediaType.NanoWebM);
    link(message, ContentMessage.ContentLinkFileType.WebM, GifResponseData.MediaType.WebM);
    link(message, ContentMessage.ContentLinkFileType.Mp4, GifResponseData.MediaType.MP4);
    link(message, ContentMessage.ContentLinkFileType.TinyMp4, GifResponseData.MediaType.TinyMP4);
    link(message, ContentMessage.ContentLinkFileType.NanoMp4, GifResponseData.MediaType.NanoMP4);
    Drawable frame = getDrawable();
    // Only a drawable backed by a bitmap is encoded; any other placeholder, or a null bitmap,
    // leaves the content data unset.
    if (frame instanceof BitmapDrawable && ((BitmapDrawable) frame).getBitmap() != null) {
      message.setContentData(ImageEncoder.encode(((BitmapDrawable) frame).getBitmap(), Bitmap.CompressFormat.PNG, 100));
    }
    return message;
  }

  private void link(ContentMessage message, ContentMessage.ContentLinkFileType type, GifResponseData.MediaType mediaType) {
    GifMedia media = data.getMedia(mediaType);
    if (media != null && media.getUrl() != null) {
      message.putContentLink(type, media.getUrl());
    }
  }

  private GifMedia media() {
    return data != null ? data.getMedia(mediaType) : null;
  }

  @Override
  public Point measuredSize() {
    GifMedia media = media();
    // Gives 0x0 when there is no data or no matching rendition, so the cell has no ratio to keep.
    return media != null ? new Point(media.getWidth(), media.getHeight()) : new Point(0, 0);
  }

  @Override
  public String getMediaUrl() {
    GifMedia media = media();
    return media != null ? media.getUrl() : "";
  }

  @Override
  public String getGifId() {
    return data != null ? data.getId() : "";
  }

  @Override
  public long getId() {
    // The id is the int hash of the GIF id widened to long, so ids stay within int range and two
    // different GIF ids can share one.
    return getGifId().hashCode();
  }
}
