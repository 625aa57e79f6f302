/*
 * Decodes a video file with RelayNative into one tall bitmap of all frames stacked top to bottom,
 * scales it down to fit maxSize, caches it in ClientStorage, and cuts it into one bitmap per
 * frame. A cached strip under the same path and size skips the native render. Any exception or
 * OutOfMemoryError gives null, which the base task turns into a failed result.
 */
package lynx.stock.gifs.decode;

import android.graphics.Bitmap;

import com.fenterex.storage.ClientStorage;
import com.ndmob.relay.RelayNative;

import java.util.LinkedList;

/**
 * A task that decodes an animated gif with RelayNative into a vertical strip
 * of frames and splits it into frame bitmaps
 */
public final class NativeGifDecodeTask extends GifDecodeTask {
    private final ClientStorage clientStorage;

    protected NativeGifDecodeTask(String path, int maxSize, ClientStorage clientStorage, boolean reducedFrameRate) {
        super(path, maxSize, reducedFrameRate);
        this.clientStorage = clientStorage;
    }

    @Override
    protected final DecodedFrames decode(boolean reducedFrameRate) {
        long start = System.nanoTime();
        RelayNative retriever = new RelayNative();
        Bitmap strip = null;
        int numFrames;
        int duration;
        int frameDelay;// milliseconds/frame
        DecodedFrames result = null;
        try {
            retriever.setDataSource(this.path);
            // The frame delay is integer division of the reported duration by the frame count, so
            // 1000 and 30 give 33 ms; a frame count of zero throws ArithmeticException, caught
            // below as a failure.
            duration = Integer.parseInt(retriever.extractMetadata("duration"));
            numFrames = Integer.parseInt(retriever.extractMetadata("frame_count"));
            frameDelay = duration / numFrames;
            if (clientStorage != null) {
                strip = clientStorage.getCachedBitmap(cacheKey());
            }
            if (strip == null) {
                strip = createFrameStrip(retriever, numFrames);
                // Scaling happens when the strip width or the height of one frame exceeds maxSize.
                // A null strip from createFrameStrip throws here and is caught as a failure.
                boolean scale = strip.getWidth() > maxSize || (strip.getHeight() / numFrames) > maxSize;
                if (scale) {
                    int origWidth = strip.getWidth();
                    int origHeight = strip.getHeight() / numFrames;
                    int scaledWidth;
                    int scaledHeight;
                    // The longer side becomes maxSize and the other keeps the aspect ratio by
                    // integer math: a 400x300 frame with maxSize 200 becomes 200x150, and the
                    // strip becomes 200 wide and 150 times numFrames tall.
                    if (origWidth > origHeight) {
                        scaledWidth = maxSize;
                        scaledHeight = scaledWidth * origHeight / origWidth;
                    } else {
                        scaledHeight = maxSize;
                        scaledWidth = scaledHeight * origWidth / origHeight;
                    }
                    strip = Bitmap.createScaledBitmap(strip, scaledWidth, scaledHeight * numFrames, true);
                }
                //cache these things!
                if (clientStorage != null) {
                    // Cached under path plus maxSize, so the same file decoded at another size
                    // gets its own entry.
                    clientStorage.cacheBitmap(strip, cacheKey());
                }
            }
            if (strip != null && !isCancelled()) {
                DecodedFrames frames = new DecodedFrames();
                int width = strip.getWidth();
                int height = strip.getHeight() / numFrames;
                // With a reduced frame rate every second frame is kept and its delay is doubled,
                // keeping the total length about the same: 30 frames at 33 ms become 15 frames at
                // 66 ms.
                int downsamplingRatio = reducedFrameRate ? 2 : 1;

                for (int i = 0; i < numFrames; i += downsamplingRatio) {
                    GifFrame frame = new GifFrame();
                    // Frame i is the band of rows from i times height down to the next band.
                    frame.bitmap = Bitmap.createBitmap(strip, 0, i * height, width, height);
                    frame.delay = frameDelay * downsamplingRatio;
                    frames.frames.add(frame);

                    // Checked after every frame so a timeout stops the split early.
                    if (isCancelled()) {
                        return null;
                    }
                }
                result = frames;
            }
        } catch (Exception e) {
            return null;
        } catch (OutOfMemoryError oom) {
            return null;
        } finally {
            // Releases the native retriever on every path, including the early null returns.
            retriever.release();
        }
        return result;
    }

    private String cacheKey() {
        // Joined without a separator, so "/a/b" with maxSize 200 gives "/a/b200".
        return path + maxSize;
    }

    private static Bitmap createFrameStrip(RelayNative retriever, int numFrames) {
        long start = System.nanoTime();
        DecodedFrames frames = new DecodedFrames();
        frames.frames = new LinkedList<GifFrame>();
        String widthPron = retriever.extractMetadata("frame_width");
        int frameWidth = Integer.parseInt(widthPron);
        String heightPron = retriever.extractMetadata("frame_height");
        int frameHeight = Integer.parseInt(heightPron);
        int stripWidth = frameWidth;
        int stripHeight = frameHeight * numFrames;
        Bitmap strip = null;
        try {
            // RGB_565 takes two bytes per pixel and has no alpha, so 30 frames of 200x150 need 200
            // * 4500 * 2 = 1,800,000 bytes; an OutOfMemoryError here leaves strip null.
            strip = Bitmap.createBitmap(stripWidth, stripHeight, Bitmap.Config.RGB_565);
            retriever.renderBitmapStrip(strip);
        } catch (OutOfMemoryError e) {
            strip = null;
        }
        return strip;
    }
}
