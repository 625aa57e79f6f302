package lynx.stock.net.http;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs uploads one after another on a worker thread. Items and the requests they make are held
 * weakly by key, so callers can find a running upload without keeping a finished one alive.
 */
public class HttpClient {
    private static final HttpClient INSTANCE = new HttpClient();

    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "http-uploads");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, WeakReference<UploadItem>> items = new HashMap<String, WeakReference<UploadItem>>();
    private final Map<String, WeakReference<ContentUploadRequest>> requests =
            new HashMap<String, WeakReference<ContentUploadRequest>>();

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    /** Queues the item unless one under the same key is queued or running. */
    public void enqueue(final UploadItem item) {
        synchronized (this) {
            WeakReference<UploadItem> running = items.get(item.getKey());
            UploadItem other = running == null ? null : running.get();
            if (other != null && !other.getCompletionPromise().isDone()) {
                return;
            }
            items.put(item.getKey(), new WeakReference<UploadItem>(item));
        }
        worker.execute(() -> item.upload(this));
    }

    /** The upload queued under the key, while it is still held. */
    public synchronized WeakReference<UploadItem> getUploadReference(String key) {
        return key == null ? null : items.get(key);
    }

    /** The request uploading the content, while it is still held. */
    public synchronized WeakReference<ContentUploadRequest> getRequest(String contentId) {
        return contentId == null ? null : requests.get(contentId);
    }

    /** Executes the upload request, registered under its content id while it runs. */
    void execute(ContentUploadRequest request) {
        synchronized (this) {
            requests.put(request.getContentId(), new WeakReference<ContentUploadRequest>(request));
        }
        try {
            request.execute();
            request.getCompletionPromise().resolve(request.getUrl());
        } catch (Exception e) {
            request.getCompletionPromise().fail(e);
        } finally {
            synchronized (this) {
                requests.remove(request.getContentId());
            }
        }
    }
}
