package com.fenterex.storage;

import android.graphics.Bitmap;

import com.fenterex.events.Promise;
import com.zenlafen.stock.Mixpanel;

import java.io.File;

/**
 * Files fetched from a URL into the app's cache, and decoded bitmaps kept in memory by key.
 */
public interface ClientStorage
{
    Promise<File> downloadFile(String url, Mixpanel mixpanel);

    Bitmap getCachedBitmap(String key);

    void cacheBitmap(Bitmap bitmap, String key);
}
