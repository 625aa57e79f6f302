/*
 * Turns a URL into an AnimatedGifDrawable in two asynchronous stages: the file is fetched through
 * ClientStorage.downloadFile, then decoded by AnimatedGifDrawable.load, and the promise returned
 * to the caller either fails at the first failing stage or resolves with the final drawable. Two
 * shared maps stop duplicate work while it is still in progress: fileDownloads holds one download
 * promise per URL, and viewCache holds one load promise per content id and local file path. Each
 * entry is removed by its own promise's done callback, so the maps only join callers whose
 * requests overlap in time. A finished drawable is not kept for later callers.
 */
package lynx.stock.gifs;

import android.content.Context;

import com.fenterex.events.Promise;
import com.fenterex.events.PromiseCallback;
import com.fenterex.events.Promises;
import com.fenterex.storage.ClientStorage;
import com.zenlafen.stock.Mixpanel;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import lynx.stock.gifs.api.GifResponseData;
import lynx.stock.gifs.view.AnimatedGifDrawable;

/**
 * A way to easily fetch cached files from strings and turn them into
 * {@link lynx.stock.gifs.view.AnimatedGifDrawable}s
 */
public final class GifFetcher implements GifLoader {

    /**
     * Only used to supply the Resources passed to AnimatedGifDrawable.load.
     */
    Context context;
    private ClientStorage clientStorage;
    private Mixpanel mixpanel;

    /**
     * Pending drawable loads keyed by content id plus file path; a second caller with an equal key
     * attaches to the existing promise instead of decoding the file again.
     */
    ConcurrentMap<CacheKey, Promise<AnimatedGifDrawable>> viewCache = new ConcurrentHashMap<>();
    /**
     * Pending downloads keyed by URL; an entry is put before its listeners are attached and is
     * removed in that download's done callback.
     */
    ConcurrentMap<String, Promise<File>> fileDownloads = new ConcurrentHashMap<>();

    public GifFetcher(Context context, ClientStorage clientStorage, Mixpanel mixpanel) {
        this.context = context;
        this.clientStorage = clientStorage;
        this.mixpanel = mixpanel;
    }

    /**
     * Key for viewCache; its url field holds whatever first argument it is given, which fetch
     * passes as the content id.
     */
    static final class CacheKey {
        private String url;
        private String filePath;

        private CacheKey(String url, String filePath) {
            this.url = url;
            this.filePath = filePath;
        }

        @Override
        public boolean equals(Object o) {
            // Two keys are equal only when all four strings are non-null and both pairs match, so
            // a key with a null field matches no key in the map.
            if (o != null && o instanceof CacheKey) {
                CacheKey key = (CacheKey)o;
                return url != null && filePath != null && key.url != null && key.filePath != null &&
                    url.equals(key.url) && filePath.equals(key.filePath);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // Stays consistent with equals, since equal keys give equal concatenations; unequal
            // keys may still collide, for example "a" with "bc" and "ab" with "c".
            return (url + filePath).hashCode();
        }
    }

    /**
     * Fetch the GIF for a specific url
     * @param url The resource to fetch
     * @param contentId The id of the content message that provides the content file. This is used
     *                  as part of the key to find cached GIFs. Think of this argument as a hint:
     *                  there may be an entry in the cache, but the cache key may not exactly match
     *                  the one that would've been created based on this value.
     * @return the GIF that represents this file
     */
    @Override
    public final Promise<AnimatedGifDrawable> fetch(final String  url, final GifResponseData.MediaType mediaType, final String contentId) {
        // Final so the anonymous listeners can settle it; it is returned at once, before any
        // download or decode has finished.
        final Promise<AnimatedGifDrawable> promise;

        // A null URL gives an already rejected promise, and neither map is touched.
        if (url == null) {
            promise = Promises.rejected(new Throwable("URL is null when trying to fetch GIF"));
        } else {
            promise = new Promise<>();

            // If a download for this URL is still pending, this caller listens to it instead of
            // starting another; the listener of the caller that started it removes the map entry.
            Promise<File> existingDownload = fileDownloads.get(url);
            if (existingDownload != null) {

                existingDownload.addListener(new PromiseCallback<File>() {
                    @Override
                    public void succeeded(final File file) {
                        // Pairs contentId with the downloaded file's path, so one URL fetched for
                        // two different content ids is decoded twice.
                        final CacheKey cacheKey = new CacheKey(contentId, file.getPath());

                        final Promise<AnimatedGifDrawable> gifPromise = viewCache.get(cacheKey);

                        // Another caller is already decoding this file for this content id, so
                        // only its outcome is forwarded.
                        if (gifPromise != null) {
                            gifPromise.addListener(new PromiseCallback<AnimatedGifDrawable>() {
                                @Override
                                public void succeeded(AnimatedGifDrawable result) {
                                    promise.resolve(result);
                                }

                                @Override
                                public void failed(Throwable t) {
                                    promise.fail(t);
                                }
                            });
                        } else {
                            Promise<AnimatedGifDrawable> gifFuture = AnimatedGifDrawable.load(url, file, 200, mediaType, context.getResources());
                            // Registering the load before attaching listeners lets a fetch that
                            // reaches viewCache.get in the meantime join it rather than start a
                            // second decode.
                            viewCache.put(cacheKey, gifFuture);

                            gifFuture.addListener(new PromiseCallback<AnimatedGifDrawable>() {
                                @Override
                                public void succeeded(AnimatedGifDrawable result) {
                                    promise.resolve(result);
                                }
                                @Override
                                public void done() {
                                    // Clearing the key once the load is done means a later fetch
                                    // of the same file decodes it again.
                                    viewCache.remove(cacheKey);
                                }
                                @Override
                                public void failed(Throwable t) {
                                    promise.fail(t);
                                }
                            });
                        }
                    }
                    @Override
                    public void failed(Throwable t) {
                        // A failed shared download fails every caller that joined it.
                        promise.fail(t);
                    }
                });
            } else {
                // No pending download for this URL, so a new one is started and published in
                // fileDownloads for concurrent fetches of the same URL to join.
                Promise<File> downloadPromise = clientStorage.downloadFile(url, mixpanel);
                fileDownloads.put(url, downloadPromise);

                downloadPromise.addListener(new PromiseCallback<File>() {
                    @Override
                    public void succeeded(final File file) {
                        // Same steps as the joined-download branch above: join a pending load for
                        // this key, or start one and register it.
                        final CacheKey cacheKey = new CacheKey(contentId, file.getPath());

                        Promise<AnimatedGifDrawable> gifPromise = viewCache.get(cacheKey);

                        if (gifPromise != null) {
                            gifPromise.addListener(new PromiseCallback<AnimatedGifDrawable>() {
                                @Override
                                public void succeeded(AnimatedGifDrawable result) {
                                    promise.resolve(result);
                                }

                                @Override
                                public void failed(Throwable t) {
                                    promise.fail(t);
                                }
                            });
                        } else {
                            Promise<AnimatedGifDrawable> gifFuture = AnimatedGifDrawable.load(url, file, 200, mediaType, context.getResources());
                            viewCache.put(cacheKey, gifFuture);

                            gifFuture.addListener(new PromiseCallback<AnimatedGifDrawable>() {
                                @Override
                                public void succeeded(AnimatedGifDrawable result) {
                                    promise.resolve(result);
                                }
                                @Override
                                public void done() {
                                    viewCache.remove(cacheKey);
                                }
                                @Override
                                public void failed(Throwable t) {
                                    promise.fail(t);
                                }
                            });
                        }
                    }
                    @Override
                    public void done() {
                        // Clearing the URL once the download is done lets a later fetch start a
                        // fresh download.
                        fileDownloads.remove(url);
                    }
                    @Override
                    public void failed(Throwable t) {
                        promise.fail(t);
                    }
                });
            }
        }
        return promise;
    }
}
