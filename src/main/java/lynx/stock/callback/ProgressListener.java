package lynx.stock.callback;

/**
 * Notified of progress as an integer value.
 */
public interface ProgressListener {
    void onProgress(int progress);
}
