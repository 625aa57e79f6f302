/*
 * Runs GIF decode tasks on a two-thread pool, shares one task among callers asking for the same
 * path while it runs, and cancels any task not done 1500 ms after submission. init creates the
 * single instance with ClientStorage and getInstance reads it later, so init must be called first.
 * Each load registers its task in inFlight, and a listener on the task's result removes it when
 * done.
 */
package lynx.stock.gifs.decode;

import com.fenterex.events.Promise;
import com.fenterex.events.PromiseCallback;
import com.fenterex.storage.ClientStorage;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import lynx.stock.gifs.api.GifResponseData;
import lynx.stock.util.ErrorLogger;

public final class GifDecodeScheduler {

    private static GifDecodeScheduler instance;
    private final ClientStorage clientStorage;

    private final ExecutorService decodePool;
    private final ScheduledExecutorService timeoutScheduler;
    /**
     * In-progress tasks by file path; an entry leaves on completion or when the timeout cancels
     * its task.
     */
    private ConcurrentMap<String, GifDecodeTask> inFlight;

    private GifDecodeScheduler(ClientStorage clientStorage) {
        this.decodePool = Executors.newFixedThreadPool(2);
        this.timeoutScheduler = Executors.newScheduledThreadPool(1);
        this.inFlight = new ConcurrentHashMap<String, GifDecodeTask>();
        this.clientStorage = clientStorage;
    }

    private final class DecodeTimeoutTask implements Runnable {
        private GifDecodeTask task;

        private DecodeTimeoutTask(GifDecodeTask task) {
            this.task = task;
        }

        @Override
        public void run() {
            // Only unfinished tasks are touched; removing the entry first lets a new load for this
            // path start a fresh task. cancel sets the flag that GifDecodeTask checks before
            // decoding and between frames, and cancels the result promise.
            if (!task.getResult().isDone()) {
                inFlight.remove(task.path);
                task.cancel();
            }
        }
    }

    public static GifDecodeScheduler init(ClientStorage clientStorage) {
        // The first call fixes the instance; later calls return it and ignore their ClientStorage
        // argument.
        if (instance != null) {
            return instance;
        } else {
            instance = new GifDecodeScheduler(clientStorage);
            return instance;
        }
    }

    public static GifDecodeScheduler getInstance() {
        if (instance == null) {
            // Without init this reports the error, and if reportOrThrow returns, null is returned.
            ErrorLogger.reportOrThrow(new IllegalArgumentException("Must be init'd with ClientStorage. Unfortunate consequence of our injection system."));
        }

        return instance;
    }
    /**
     * Scheduled a gif for decode
     * @return a promise that completes when the decode is finished
     */
    public final Promise<DecodedFrames> load(final String path, GifResponseData.MediaType mediaType, int maxSize) {
        // If we already have an entry with that path, use that.
        if (inFlight.containsKey(path)) {
            GifDecodeTask task = inFlight.get(path);
            // The entry can vanish between containsKey and get; a null here falls through and
            // creates a new task.
            if (task != null) {
                return task.getResult();
            }
        }

        // Throws IllegalArgumentException for any media type other than WebM, TinyWebM and
        // NanoWebM.
        GifDecodeTask task = GifDecoderFactory.create(path, clientStorage, mediaType, maxSize);
        // The timeout counts from submission, so time spent queued behind other decodes on the two
        // threads counts toward the 1500 ms.
        this.decodePool.submit(task);

        // Schedule a max execution time. Ensures something has to eventually complete, fail, or be cancelled.
        timeoutScheduler.schedule(new DecodeTimeoutTask(task), 1500, TimeUnit.MILLISECONDS);

        // Add it to the map
        inFlight.put(path, task);

        // Clean it up when it's ready
        task.getResult().addListener(new PromiseCallback<DecodedFrames>() {
            @Override
            public void done() {
                inFlight.remove(path);
            }
        });

        return task.getResult();
    }
}
