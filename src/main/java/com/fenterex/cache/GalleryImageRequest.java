package com.fenterex.cache;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.android.volley.Response;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import lynx.stock.gallery.GalleryItem;

/**
 * A picture from the device's gallery, decoded from its file or content URI with the given
 * options (a video's first frame, from its file); it never reaches the network.
 */
public final class GalleryImageRequest extends KikImageRequest
{
    private final GalleryItem item;
    private final BitmapFactory.Options options;
    private final ContentResolver resolver;

    private GalleryImageRequest(GalleryItem item, int maxSize, BitmapFactory.Options options, ContentResolver resolver, Response.Listener<Bitmap> listener, Response.ErrorListener errorListener)
    {
        super(uri(item).toString(), listener, maxSize, maxSize, DEFAULT_CONFIG, errorListener);
        this.item = item;
        this.options = options;
        this.resolver = resolver;
    }

    private static Uri uri(GalleryItem item)
    {
        return item.path != null && item.path.startsWith("content:") ? Uri.parse(item.path) : Uri.fromFile(new File(String.valueOf(item.path)));
    }

    public static GalleryImageRequest getGalleryImageRequest(GalleryItem item, int maxSize, BitmapFactory.Options options, ContentResolver resolver, Response.Listener<Bitmap> listener, Response.ErrorListener errorListener)
    {
        return item == null ? null : new GalleryImageRequest(item, maxSize, options, resolver, listener, errorListener);
    }

    public GalleryItem getItem()
    {
        return item;
    }

    @Override
    protected boolean isLocal()
    {
        return true;
    }

    /** The item's picture, a video's first frame; public, as a pick keeps it as its preview. */
    @Override
    public Bitmap loadLocally()
    {
        if (item.video) {
            return frame();
        }
        try (InputStream in = resolver.openInputStream(uri(item))) {
            return in == null ? null : BitmapFactory.decodeStream(in, null, options);
        }
        catch (IOException | SecurityException e) {
            return null;
        }
    }

    /** The video's first frame, scaled down as the options would scale a picture. */
    private Bitmap frame()
    {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(item.path);
            Bitmap frame = retriever.getFrameAtTime(0);
            int sample = options == null ? 1 : Math.max(1, options.inSampleSize);
            return frame == null || sample == 1 ? frame
                    : Bitmap.createScaledBitmap(frame, Math.max(1, frame.getWidth() / sample), Math.max(1, frame.getHeight() / sample), true);
        }
        catch (RuntimeException e) {
            return null;
        }
        finally {
            try {
                retriever.release();
            }
            catch (Exception ignored) {
                // nothing to free
            }
        }
    }
}
