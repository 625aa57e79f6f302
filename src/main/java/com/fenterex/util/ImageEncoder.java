/*
 * Compresses a bitmap into a byte array in the given format and quality, and decodes drawable
 * resources at a reduced sample size close to a requested size. Decoded resources go into one
 * static LRU cache shared across the process, sized to a sixteenth of the maximum heap and weighed
 * in bitmap bytes; a later request for the same resource and size returns the same Bitmap
 * instance, and evict drops one by its key.
 */
package com.fenterex.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import java.io.ByteArrayOutputStream;

/**
 * Encodes bitmaps to bytes, and decodes resources to about the size asked for, keeping decoded
 * resources in memory by key until evicted.
 */
public final class ImageEncoder
{
    private static final LruCache<String, Bitmap> decoded = new LruCache<String, Bitmap>((int) Math.min(Runtime.getRuntime().maxMemory() / 16, Integer.MAX_VALUE)) {
        @Override
        protected int sizeOf(String key, Bitmap value)
        {
            return value.getByteCount();
        }
    };

    private ImageEncoder()
    {
    }

    public static byte[] encode(Bitmap bitmap, Bitmap.CompressFormat format, int quality)
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(format, quality, out);
        return out.toByteArray();
    }

    /**
     * Width and height are part of the key, so one resource asked for at two sizes is cached
     * twice, e.g. res:42:100x50 and res:42:200x100.
     */
    static String resourceKey(int resId, int width, int height)
    {
        return "res:" + resId + ":" + width + "x" + height;
    }

    /** The resource decoded at the largest power-of-two reduction still covering width by height. */
    public static Bitmap decodeResource(Resources resources, int resId, int width, int height)
    {
        String key = resourceKey(resId, width, height);
        Bitmap bitmap = decoded.get(key);
        if (bitmap != null) {
            return bitmap;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, resId, options);
        int sample = 1;
        // An 800x600 resource asked at 200x150 gives sample 4 (400x300, then 200x150 still
        // covering); a width or height of 0 or less leaves sample 1, the full size.
        while (width > 0 && height > 0 && options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        bitmap = BitmapFactory.decodeResource(resources, resId, options);
        if (bitmap != null) {
            decoded.put(key, bitmap);
        }
        return bitmap;
    }

    public static void evict(String key)
    {
        if (key != null) {
            decoded.remove(key);
        }
    }
}
