/*
 * DiskLruFileCache variant whose file name for a key is the parent's name for it plus ".mp4".
 */
package com.fenterex.cache;

import java.io.File;

public class VideoDiskLruFileCache extends DiskLruFileCache {

    public VideoDiskLruFileCache(File rootDirectory, String dataType) {
        super(rootDirectory, dataType);
    }

    @Override
    protected String getFilename(String key) {
        return super.getFilename(key) + ".mp4";
    }
}
