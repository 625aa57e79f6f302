package lynx.stock.callback;

/**
 * Receives byte array data through onData and completion through onComplete.
 */
public interface DataCallback {
    void onComplete();

    void onData(byte[] data);
}
