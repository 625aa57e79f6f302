package lynx.stock.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/**
 * Bitmaps to and from bytes: stored previews are decoded, and pictures are turned into PNG bytes
 * to be kept.
 */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /** The picture in the bytes, or null when they hold none. */
    public static Bitmap decode(byte[] data) {
        return data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /** The bitmap as PNG bytes; null gives null. */
    public static byte[] convert(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
