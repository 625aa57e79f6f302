package lynx.stock.callback;

/**
 * Handles start, stop and release lifecycle calls.
 */
public interface LifecycleHandler {
    void release();

    void start();

    void stop();
}
