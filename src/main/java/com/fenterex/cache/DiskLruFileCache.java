package com.fenterex.cache;

import java.io.File;

/**
 * Files kept by key under root/dataType; a key's file name is the hex of its hash code, so any
 * key makes a valid name.
 */
public class DiskLruFileCache
{
    private final File directory;

    public DiskLruFileCache(File rootDirectory, String dataType)
    {
        this.directory = new File(rootDirectory, dataType);
        this.directory.mkdirs();
    }

    protected String getFilename(String key)
    {
        return Integer.toHexString(key.hashCode());
    }

    /** The file for the key, which may not exist yet. */
    public File getFile(String key)
    {
        return new File(directory, getFilename(key));
    }
}
