/*
 * Base for decode jobs: run calls the subclass's decode unless the task is cancelled, then
 * resolves the result with the frames or fails it when decode returns null. Cancellation is a flag
 * that subclasses poll through isCancelled.
 */
package lynx.stock.gifs.decode;

import com.fenterex.events.Promise;

/**
 * A task to pull out the frames of an animated gif to a bitmap
 */
public abstract class GifDecodeTask implements Runnable {

    protected String path;
    protected int maxSize;
    private Promise<DecodedFrames> result;
    private final boolean reducedFrameRate;
    private boolean cancelled = false;

    protected GifDecodeTask(String path, int maxSize, boolean reducedFrameRate) {
        this.path = path;
        this.maxSize = maxSize;
        this.result = new Promise<DecodedFrames>();
        this.reducedFrameRate = reducedFrameRate;
    }

    public final Promise<DecodedFrames> getResult() {
        return result;
    }

    public final void cancel() {
        cancelled = true;
        this.result.cancel();
    }

    protected abstract DecodedFrames decode(boolean reducedFrameRate);

    @Override
    public void run() {
        // A task cancelled before it starts never decodes; its promise is settled only by cancel.
        if (!cancelled) {
            final DecodedFrames decodedFrames = decode(reducedFrameRate);
            // Subclasses report every problem, including a cancellation noticed mid-decode, by
            // returning null.
            if (decodedFrames == null) {
                result.fail(new Throwable("Failed to decode"));
            } else {
                result.resolve(decodedFrames);
            }
        }
    }

    protected final boolean isCancelled() {
        return cancelled;
    }
}
