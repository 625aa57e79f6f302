package lynx.stock.sdkutils.concurrent;

import com.fenterex.events.Promise;

import java.util.HashMap;
import java.util.Map;

/**
 * A request for the current key whose answers are kept per key: asking again for a key returns
 * the same promise, unless it failed or was cancelled, which starts a new request.
 */
public abstract class KeyedRequest<K, V> {

    private final Map<K, Promise<V>> results = new HashMap<>();
    private K key;

    protected KeyedRequest(K key) {
        this.key = key;
    }

    /** Starts the request for one key. */
    protected abstract Promise<V> request(K key);

    public synchronized void setKey(K key) {
        this.key = key;
    }

    public synchronized K getKey() {
        return key;
    }

    public synchronized Promise<V> getPromise() {
        Promise<V> promise = results.get(key);
        if (promise == null || promise.isFailed() || promise.isCancelled()) {
            promise = request(key);
            results.put(key, promise);
        }
        return promise;
    }

    /** Cancels the current key's request if it has not finished; a finished answer stays kept. */
    public void cancel() {
        Promise<V> promise;
        synchronized (this) {
            promise = results.get(key);
            if (promise == null || promise.isDone()) {
                return;
            }
            results.remove(key);
        }
        promise.cancel();
    }
}
