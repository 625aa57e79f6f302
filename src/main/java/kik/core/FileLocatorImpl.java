package kik.core;

import java.io.File;

import kik.core.interfaces.FileLocator;

/**
 * The app's files under its data, cache and temporary directories, each kept in a subdirectory
 * named after the app (made when first asked for).
 */
public class FileLocatorImpl implements FileLocator
{
    private final File dataDir;
    private final File cacheDir;
    private final File tempDir;

    public FileLocatorImpl(String name, File dataDir, File cacheDir, File tempDir)
    {
        this.dataDir = new File(dataDir, name);
        this.cacheDir = new File(cacheDir, name);
        this.tempDir = new File(tempDir, name);
    }

    private static File made(File dir)
    {
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        return dir;
    }

    @Override
    public File getCacheFile(String filename)
    {
        return new File(getCacheDir(), filename);
    }

    @Override
    public File getDataDir()
    {
        return made(dataDir);
    }

    @Override
    public File getCacheDir()
    {
        return made(cacheDir);
    }

    @Override
    public File getFileIn(String filename)
    {
        return new File(getDataDir(), filename);
    }

    @Override
    public File getTempFile(String filename)
    {
        return new File(made(tempDir), filename);
    }
}
