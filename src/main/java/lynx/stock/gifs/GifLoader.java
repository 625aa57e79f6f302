/*
 * Declares the one asynchronous operation that turns a URL, a media type and a content id into a
 * drawable.
 */
package lynx.stock.gifs;

import com.fenterex.events.Promise;

import lynx.stock.gifs.api.GifResponseData;
import lynx.stock.gifs.view.AnimatedGifDrawable;

public interface GifLoader {
    Promise<AnimatedGifDrawable> fetch(String url, GifResponseData.MediaType mediaType, String contentId);
}
