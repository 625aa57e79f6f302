package lynx.stock.net.http;

import com.fenterex.events.Promise;

/**
 * A piece of work for the HttpClient's upload queue, under a key that keeps it from being queued
 * twice. Its promise settles when the upload ends.
 */
public abstract class UploadItem {
    private final Promise<Object> completion = new Promise<Object>();

    public abstract String getKey();

    /** Runs the upload on the client's worker thread. */
    protected abstract void upload(HttpClient client);

    public Promise<Object> getCompletionPromise() {
        return completion;
    }
}
