package lynx.stock.chat.vm;

/**
 * The outcome of picking or uploading a picture: success, or the error code of the failure.
 */
public interface UploadResult {
    boolean isSuccessful();

    int getErrorCode();
}
