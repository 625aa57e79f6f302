/*
 * A looping AnimationDrawable built from decoded GIF frames, with a static load that produces one
 * asynchronously. load asks the shared GifDecodeScheduler to decode the file at maxSize and chains
 * the result onto a new promise. Frames build the drawable; null or empty frames, a failure or a
 * cancellation are passed on as failure or cancellation.
 */
package lynx.stock.gifs.view;

import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;

import com.fenterex.events.Promise;
import com.fenterex.events.PromiseCallback;

import java.io.File;

import lynx.stock.gifs.api.GifResponseData;
import lynx.stock.gifs.decode.DecodedFrames;
import lynx.stock.gifs.decode.GifDecodeScheduler;
import lynx.stock.gifs.decode.GifFrame;

/**
 * A looping drawable of a GIF's decoded frames, each shown for its own delay.
 */
public final class AnimatedGifDrawable extends AnimationDrawable {
    private final String url;

    AnimatedGifDrawable(String url, Resources resources, DecodedFrames decoded) {
        this.url = url;
        for (GifFrame frame : decoded.frames) {
            // The duration is at least 1, so a frame with a delay of 0 or below still gets a
            // positive duration.
            addFrame(new BitmapDrawable(resources, frame.bitmap), Math.max(frame.delay, 1));
        }
        // Not one-shot, so the animation repeats from the first frame.
        setOneShot(false);
    }

    public String getUrl() {
        return url;
    }

    /**
     * Decodes the downloaded file, scaled to fit maxSize, through the shared decode scheduler.
     */
    public static Promise<AnimatedGifDrawable> load(final String url, File file, int maxSize,
            GifResponseData.MediaType mediaType, final Resources resources) {
        final Promise<AnimatedGifDrawable> promise = new Promise<>();
        GifDecodeScheduler.getInstance().load(file.getPath(), mediaType, maxSize).addListener(new PromiseCallback<DecodedFrames>() {
            @Override
            public void succeeded(DecodedFrames frames) {
                // A decode that succeeds without frames still fails, with the URL in the message.
                if (frames == null || frames.frames.isEmpty()) {
                    promise.fail(new Throwable("GIF has no frames: " + url));
                } else {
                    promise.resolve(new AnimatedGifDrawable(url, resources, frames));
                }
            }

            @Override
            public void failed(Throwable t) {
                promise.fail(t);
            }

            @Override
            public void cancelled() {
                // A cancelled decode cancels the returned promise instead of failing it.
                promise.cancel();
            }
        });
        return promise;
    }
}
