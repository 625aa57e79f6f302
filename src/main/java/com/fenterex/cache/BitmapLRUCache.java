package com.fenterex.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * The pictures of a thumbnail strip's items, the least recently used dropped first once their
 * bytes pass the limit.
 */
public class BitmapLRUCache<T> extends LruCache<T, BitmapHolder>
{
    public BitmapLRUCache(int maxBytes)
    {
        super(maxBytes);
    }

    @Override
    protected int sizeOf(T item, BitmapHolder holder)
    {
        Bitmap bitmap = holder.getBitmap();
        return bitmap == null ? 1 : bitmap.getByteCount();
    }
}
