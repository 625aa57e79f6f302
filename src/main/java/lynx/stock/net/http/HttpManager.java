package lynx.stock.net.http;

import com.fenterex.events.Promise;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Fetches URLs off the caller's thread: content downloads and the HTTP services' answers.
 */
public class HttpManager {
    private static final HttpManager INSTANCE = new HttpManager();

    private final ExecutorService pool = Executors.newFixedThreadPool(2, r -> {
        Thread t = new Thread(r, "http-get");
        t.setDaemon(true);
        return t;
    });

    public static HttpManager getInstance() {
        return INSTANCE;
    }

    /** The body at the URL; fails with the IOException of a failed request. */
    public Promise<byte[]> get(final String url) {
        final Promise<byte[]> result = new Promise<byte[]>();
        pool.execute(() -> {
            try {
                result.resolve(HttpRequest.get(url).execute());
            } catch (Exception e) {
                result.fail(e);
            }
        });
        return result;
    }
}
