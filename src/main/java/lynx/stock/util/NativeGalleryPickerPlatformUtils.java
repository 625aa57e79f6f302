package lynx.stock.util;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Helpers for media picked from the phone's own gallery app, whose content is only reachable
 * through its content URI.
 */
public final class NativeGalleryPickerPlatformUtils {

    private NativeGalleryPickerPlatformUtils() {
    }

    /** Copies the content behind the URI into the file; false when it cannot be read or written. */
    public static boolean copyToFile(Uri uri, ContentResolver resolver, File file) {
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return false;
            }
            byte[] buffer = new byte[16 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException | SecurityException e) {
            ErrorLogger.logThrowable(e);
            return false;
        }
    }
}
