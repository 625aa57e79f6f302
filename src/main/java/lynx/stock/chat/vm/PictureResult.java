package lynx.stock.chat.vm;

import android.net.Uri;

/**
 * The picture a host's picker returned, or the error code when picking failed. A camera given no
 * place to save to returns the picture itself, with no address.
 */
public final class PictureResult implements UploadResult {

    private final Uri uri;
    private final int errorCode;

    public PictureResult(Uri uri) {
        this(uri, 0);
    }

    public PictureResult(Uri uri, int errorCode) {
        this.uri = uri;
        this.errorCode = errorCode;
    }

    public Uri getUri() {
        return uri;
    }

    @Override
    public boolean isSuccessful() {
        return errorCode == 0;
    }

    @Override
    public int getErrorCode() {
        return errorCode;
    }
}
