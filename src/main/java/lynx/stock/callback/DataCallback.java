package lynx.stock.callback;

/**
 * Told how a profile picture upload ended: the uploaded picture's bytes through onUploaded, or
 * onUploadFailed.
 */
public interface DataCallback {
    void onUploadFailed();

    void onUploaded(byte[] picture);
}
