package lynx.stock.internal.platform;

import java.io.File;
import java.io.IOException;

/**
 * File helpers of the platform layer.
 */
public final class PlatformUtils {
    private PlatformUtils() {
    }

    /** Deletes the file, or the directory with all it holds; throws when something stays. */
    public static boolean deleteRecursively(File file) throws IOException {
        if (file == null || !file.exists()) {
            return true;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        if (!file.delete()) {
            throw new IOException("could not delete " + file);
        }
        return true;
    }
}
