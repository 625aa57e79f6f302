package lynx.stock.gifs.vm;

import android.graphics.Point;
import android.graphics.drawable.Drawable;

import lynx.stock.gifs.api.GifMedia;
import lynx.stock.gifs.api.GifResponseData;
import lynx.stock.internal.platform.PlatformHelper;

/** A search or trending result: shows its GIF, and a tap hands it to the tray's item listener. */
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
    itemListener = null;
    super.detach();
  }

  public GifResponseData getData() {
    return data;
  }

  @Override
  public void onItemClicked() {
    if (itemListener != null) {
      itemListener.call(this);
    }
  }

  private GifMedia media() {
    return data != null ? data.getMedia(mediaType) : null;
  }

  @Override
  public Point measuredSize() {
    GifMedia media = media();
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
    return getGifId().hashCode();
  }
}
