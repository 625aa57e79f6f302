package lynx.stock.util;

import android.media.ExifInterface;

import java.io.IOException;

/**
 * How far a photo file has to be turned to stand upright, from its EXIF orientation.
 */
public final class RotationUtils {

    private RotationUtils() {
    }

    /** Degrees clockwise: 0, 90, 180 or 270; 0 when the file has no readable orientation. */
    public static float getRotation(String path) {
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90f;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180f;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270f;
                default:
                    return 0f;
            }
        } catch (IOException e) {
            return 0f;
        }
    }
}
