package com.fenterex.cache;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.android.volley.Response;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import lynx.stock.gallery.GalleryItem;

/**
 * A picture from the device's gallery, decoded from its file or content URI with the given
 * options; it never reaches the network.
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

    @Override
    protected Bitmap loadLocally()
    {
        try (InputStream in = resolver.openInputStream(uri(item))) {
            return in == null ? null : BitmapFactory.decodeStream(in, null, options);
        }
        catch (IOException | SecurityException e) {
            return null;
        }
    }
}
