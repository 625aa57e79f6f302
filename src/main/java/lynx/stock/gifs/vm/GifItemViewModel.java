/*
 * Cell view model for one gif search result. It wraps a GifResult, picks that result's NanoWebM
 * media as the preview to load, and passes clicks on to a search callback with the result's search
 * term, name and featured flag. After detach the result and callback are dropped: getters fall
 * back to empty strings, 0 and false, and clicks do nothing.
 */
package lynx.stock.gifs.vm;

import android.graphics.drawable.Drawable;

import lynx.stock.gifs.api.GifMedia;
import lynx.stock.gifs.api.GifResponseData;
import lynx.stock.gifs.api.GifResult;

public final class GifItemViewModel extends AbstractGifItemViewModel implements GifSetItemViewModel {
  private GifResult gifResponse;
  private GifMedia previewMedia;
  private rx.functions.Action3<String, String, Boolean> searchCallback;

  public GifItemViewModel(GifResult gifResponse, Drawable placeholderDrawable, rx.functions.Action3<String, String, Boolean> searchCallback, rx.functions.Action1<Drawable> frameCallback) {
    super(placeholderDrawable, frameCallback);
    this.gifResponse = gifResponse;
    GifResponseData gifRespData = this.gifResponse.getResponseData();
    // Missing response data leaves previewMedia null, and getMediaUrl then returns an empty
    // string.
    this.previewMedia = gifRespData != null ? gifRespData.getMedia(GifResponseData.MediaType.NanoWebM) : null;
    this.searchCallback = searchCallback;
  }

  @Override
  public final void detach() {
    // previewMedia is not cleared, so getMediaUrl still returns the preview URL after detach.
    this.gifResponse = null;
    this.searchCallback = null;
    super.detach();
  }

  @Override
  public final void onItemClicked() {
    if (this.searchCallback != null) {
      this.searchCallback.call(gifResponse != null ? gifResponse.getSearchTerm() : "", getName(), isFeatured());
    }
  }

  @Override
  public final long getStableId() {
    long stableId = 0L;
    if (gifResponse != null) {
      if (gifResponse.getId() == null) {
        // With no id, the result object's own hashCode is used. With an id such as "abc", the
        // stable id is "abc".hashCode() = 96354, widened to long. After detach every item reports
        // 0.
        stableId = gifResponse.hashCode();
      } else {
        stableId = gifResponse.getId().hashCode();
      }
    }
    return stableId;
  }

  @Override
  public final boolean isFeatured() {
    return gifResponse != null && gifResponse.isFeatured();
  }

  @Override
  public final String getMediaUrl() {
    return this.previewMedia != null ? this.previewMedia.getUrl() : "";
  }

  @Override
  public final String getGifId() {
    return gifResponse != null ? gifResponse.getId() : "";
  }

  @Override
  public final String getName() {
    return gifResponse != null ? gifResponse.getName() : "";
  }
}
