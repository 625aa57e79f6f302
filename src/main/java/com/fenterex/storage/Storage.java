/*
 * Maps the app's storage interfaces onto the filesystem, preferences and memory. Media ids become
 * files under files/media, and a voice message's video path is either one set in preferences or
 * that file with .mp4 added. Downloads run on two worker threads into cache/downloads under a name
 * hashed from the URL, and are written to a .part file that is renamed only when complete, so an
 * existing file there is taken as finished. Both image loaders are created lazily and share one
 * Volley queue, started once over a 20 MB disk cache in cache/images.
 */
package com.fenterex.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.events.Promise;
import com.zenlafen.stock.Mixpanel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's files and directories: media files by id under files/media, downloads and the
 * HTTP image cache under the cache directory, decoded bitmaps in memory, and the two image
 * loaders over one Volley queue.
 */
public class Storage implements DiskStorage, StorageManager, KikStorage
{
    /**
     * Byte limit handed to Volley's DiskBasedCache for the image queue: 20 * 1024 * 1024 =
     * 20,971,520.
     */
    private static final int IMAGE_DISK_CACHE_BYTES = 20 * 1024 * 1024;
    private static final String VIDEO_PATHS = "voice_video_paths";

    private final Context context;
    private final SharedPreferences videoPaths;
    /**
     * Keyed bitmaps in memory; the budget is in bytes because sizeOf returns each bitmap's byte
     * count.
     */
    private final LruCache<String, Bitmap> bitmaps;
    private final ExecutorService downloads = Executors.newFixedThreadPool(2);
    private RequestQueue queue;
    private KikVolleyImageLoader contactImageLoader;
    private KikVolleyImageLoader contentImageLoader;

    public Storage(Context context)
    {
        // Keeping the application context means a long-lived Storage holds no reference to an
        // activity passed in.
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
        this.videoPaths = this.context.getSharedPreferences(VIDEO_PATHS, Context.MODE_PRIVATE);
        // A heap limit of 256 MB gives a 32 MB bitmap budget; the min with Integer.MAX_VALUE keeps
        // the int cast from overflowing.
        int memory = (int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE);
        this.bitmaps = new LruCache<String, Bitmap>(memory) {
            @Override
            protected int sizeOf(String key, Bitmap value)
            {
                return value.getByteCount();
            }
        };
    }

    /**
     * mkdirs runs on every lookup, so the directory exists before a caller writes into it.
     */
    private File dir(File parent, String name)
    {
        File dir = new File(parent, name);
        dir.mkdirs();
        return dir;
    }

    @Override
    public String getFilePath(String id)
    {
        return new File(dir(context.getFilesDir(), "media"), id).getPath();
    }

    @Override
    public String getRecordingPath(String messageId)
    {
        return getFilePath(messageId);
    }

    /** The path set for the message, or the default one beside its recording. */
    @Override
    public String getVideoPath(String messageId)
    {
        // The default argument is built, and files/media created, even when a stored path is
        // returned.
        return videoPaths.getString(messageId, getFilePath(messageId) + ".mp4");
    }

    @Override
    public void setVideoPath(String messageId, String path)
    {
        videoPaths.edit().putString(messageId, path).apply();
    }

    @Override
    public Bitmap getCachedBitmap(String key)
    {
        return key == null ? null : bitmaps.get(key);
    }

    @Override
    public void cacheBitmap(Bitmap bitmap, String key)
    {
        if (bitmap != null && key != null) {
            bitmaps.put(key, bitmap);
        }
    }

    /** Fetches the URL once into cache/downloads; a file already there is returned at once. */
    @Override
    public Promise<File> downloadFile(final String url, Mixpanel mixpanel)
    {
        final Promise<File> promise = new Promise<>();
        // A URL always maps to the same file name, so a later call for it finds the earlier
        // download's file.
        final File file = new File(dir(context.getCacheDir(), "downloads"), hash(url));
        if (file.exists()) {
            promise.resolve(file);
            return promise;
        }
        downloads.execute(() -> {
            File partial = new File(file.getPath() + ".part");
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                int code = connection.getResponseCode();
                // A non-2xx status fails the promise instead of saving an error page as the file.
                if (code < 200 || code >= 300) {
                    throw new IOException("HTTP " + code + " for " + url);
                }
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partial)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
                // Renaming only after the copy completes keeps a cut-off copy out from under the
                // final name.
                if (!partial.renameTo(file)) {
                    throw new IOException("could not keep " + file);
                }
                promise.resolve(file);
            }
            catch (IOException | RuntimeException e) {
                // Any failure deletes the partial file and fails the promise; the connection is
                // closed in every case.
                partial.delete();
                promise.fail(e);
            }
            finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        });
        return promise;
    }

    private static String hash(String url)
    {
        try {
            StringBuilder name = new StringBuilder();
            // SHA-1 of the URL's UTF-8 bytes gives 40 lowercase hex characters; the
            // String.hashCode fallback gives a shorter name.
            for (byte b : MessageDigest.getInstance("SHA-1").digest(url.getBytes("UTF-8"))) {
                name.append(String.format("%02x", b));
            }
            return name.toString();
        }
        catch (NoSuchAlgorithmException | IOException e) {
            return Integer.toHexString(url.hashCode());
        }
    }

    /**
     * Synchronized so the two loader getters, whichever runs first, create and start one queue
     * between them.
     */
    private synchronized RequestQueue queue()
    {
        if (queue == null) {
            queue = new RequestQueue(new DiskBasedCache(dir(context.getCacheDir(), "images"), IMAGE_DISK_CACHE_BYTES), new BasicNetwork(new HurlStack()));
            queue.start();
        }
        return queue;
    }

    private int loaderCacheBytes()
    {
        // Each loader is given a sixteenth of the maximum heap, e.g. 16 MB of a 256 MB heap.
        return (int) Math.min(Runtime.getRuntime().maxMemory() / 16, Integer.MAX_VALUE);
    }

    @Override
    public synchronized KikVolleyImageLoader getContactImageLoader()
    {
        if (contactImageLoader == null) {
            contactImageLoader = new KikVolleyImageLoader(queue(), loaderCacheBytes());
        }
        return contactImageLoader;
    }

    @Override
    public synchronized KikVolleyImageLoader getContentImageLoader()
    {
        if (contentImageLoader == null) {
            contentImageLoader = new KikVolleyImageLoader(queue(), loaderCacheBytes());
        }
        return contentImageLoader;
    }

    @Override
    public KikVolleyImageLoader getImageLoader()
    {
        // StorageProvider's loader is the content loader, the same instance getContentImageLoader
        // returns.
        return getContentImageLoader();
    }
}
