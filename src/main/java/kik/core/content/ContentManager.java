/*
 * Caches content-message files on disk and fetches missing ones over HTTP. A caller asks
 * downloadVideo for a content message, which answers at once from getCachedFile when a non-empty
 * file sits at the cache path. Otherwise it registers a promise in the downloads map and hands the
 * transfer to a two-thread pool. The map, guarded by its own lock, lets later callers for the same
 * id share the running promise, and the worker removes the entry once the transfer ends either
 * way. Files are written beside their target with a .part suffix and renamed into place when
 * complete.
 */
package kik.core.content;

import com.fenterex.events.EventStream;
import com.fenterex.events.Promise;
import com.zenlafen.stock.Mixpanel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.LocalStorage;
import kik.core.util.Callback;

/**
 * Keeps the files of content messages in a local cache ("content/<id>" under the local
 * storage's files) and downloads them from their URL when they are not there yet. One download
 * per content id runs at a time; callers asking again share it.
 */
public class ContentManager implements ContentStore {
    private final ICommunication communication;
    private final EventStream<Object> events;
    private final LocalStorage storage;
    /**
     * Two workers, so at most two transfers run at once and further ones wait in the pool's queue.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    /**
     * Maps a content id to the promise of its running download; it is read and written only while
     * holding the map's own lock.
     */
    private final Map<String, Promise<File>> downloads = new HashMap<>();

    public ContentManager(ICommunication communication, EventStream<Object> events, LocalStorage storage) {
        this.communication = communication;
        this.events = events;
        this.storage = storage;
    }

    private File cacheFile(String id) {
        return storage.getFile("content/" + id);
    }

    /** The cached file of the content, or null when it is not cached. */
    public File getCachedFile(String id) {
        if (id == null) {
            return null;
        }
        File file = cacheFile(id);
        // A zero-length file counts as not cached, so an empty leftover is fetched again.
        return file != null && file.exists() && file.length() > 0 ? file : null;
    }

    public Promise<File> downloadVideo(ContentMessage message, Mixpanel analytics) {
        return downloadVideo(message, null, analytics);
    }

    /**
     * The content's file: from the cache, else downloaded from its URL. The progress callback,
     * when given, hears the percentage as the download proceeds.
     */
    public Promise<File> downloadVideo(final ContentMessage message, final Callback<Integer> progress,
            Mixpanel analytics) {
        final String id = message.getId();
        File cached = getCachedFile(id);
        final Promise<File> promise = new Promise<>();
        // A cache hit needs no worker and no map entry; the promise handed back is already
        // resolved.
        if (cached != null) {
            promise.resolve(cached);
            return promise;
        }
        final String url = message.getContentUrl();
        if (url == null) {
            promise.fail(new IOException("content " + id + " has no URL"));
            return promise;
        }
        // Checking and inserting under one lock stops two callers from both starting a transfer
        // for the same id; the second one gets the first one's promise.
        synchronized (downloads) {
            Promise<File> running = downloads.get(id);
            if (running != null) {
                return running;
            }
            downloads.put(id, promise);
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    promise.resolve(download(url, cacheFile(id), progress));
                } catch (IOException e) {
                    promise.fail(e);
                } finally {
                    synchronized (downloads) {
                        downloads.remove(id);
                    }
                }
            }
        });
        return promise;
    }

    private static File download(String url, File target, Callback<Integer> progress) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Integer division keeps only the status class: 200 and 206 give 2 and pass, while 404
            // gives 4 and fails.
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("download failed: HTTP " + connection.getResponseCode());
            }
            // This is minus one when the server sends no length, and progress is then never
            // reported.
            long total = connection.getContentLengthLong();
            File parent = target.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            // Writing to a side file keeps getCachedFile from returning a half-written target
            // while the transfer runs.
            File partial = new File(target.getPath() + ".part");
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (progress != null && total > 0) {
                        // For example, 4096 of 16384 bytes done gives 409600 / 16384 = 25 percent;
                        // multiplying before dividing keeps the integer result from rounding down
                        // to zero.
                        progress.call((int) (done * 100 / total));
                    }
                }
            }
            if (!partial.renameTo(target)) {
                throw new IOException("could not store " + target);
            }
            return target;
        } finally {
            connection.disconnect();
        }
    }
}
