/*
 * Maps file names to File objects and exposes the data and cache directories.
 */
package kik.core.interfaces;

import java.io.File;

public interface FileLocator {
    File getCacheFile(String filename);

    File getDataDir();

    File getCacheDir();

    File getFileIn(String filename);

    File getTempFile(String filename);
}
