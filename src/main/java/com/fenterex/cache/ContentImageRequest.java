/*
 * Builds the request for a content message's picture and, when the message's file is on the
 * device, decodes that file there instead of fetching. The factory prefers an existing file over
 * the content URL. isLocal tells the loader which path to take, and loadLocally reads the image
 * size first and then decodes at a reduced sample size.
 */
package com.fenterex.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

import kik.core.AccountInfo;
import kik.core.datatypes.messageExtensions.ContentMessage;

/**
 * The picture of a content message: its file when on the device, else its content URL.
 */
public final class ContentImageRequest extends KikImageRequest
{
    /**
     * Set only when the file existed at creation; a request built from a URL holds null here.
     */
    private final File file;

    private ContentImageRequest(String url, File file, int maxSize)
    {
        super(url, EMPTY_BITMAP_LISTENER, maxSize, maxSize, DEFAULT_CONFIG, EMPTY_ERROR_LISTENER);
        this.file = file;
    }

    /** Null when the message has neither a file on the device nor a URL. */
    public static ContentImageRequest getContentMessageRequest(ContentMessage message, String jid, int maxSize, AccountInfo accountInfo)
    {
        if (message == null) {
            return null;
        }
        File file = message.getDataFile();
        if (file != null && file.exists()) {
            // The file's URI becomes the request URL, so a local picture still has a URL and cache
            // key though it never reaches the network.
            return new ContentImageRequest(file.toURI().toString(), file, maxSize);
        }
        String url = message.getContentUrl();
        return url == null || url.isEmpty() ? null : new ContentImageRequest(url, null, maxSize);
    }

    @Override
    protected boolean isLocal()
    {
        return file != null;
    }

    @Override
    protected Bitmap loadLocally()
    {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions into outWidth and outHeight.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        options.inSampleSize = 1;
        // Doubles the sample while one more halving keeps both sides at or above the max. For
        // 4000x3000 with max 500: 1 goes to 2, then 4; at 8, 3000/8=375 is under 500, so it stops
        // at 4 and decodes about 1000x750. A max of 0 skips the loop and decodes at full size.
        while (getMaxWidth() > 0 && options.outWidth / (options.inSampleSize * 2) >= getMaxWidth()
                && options.outHeight / (options.inSampleSize * 2) >= getMaxHeight()) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(file.getPath(), options);
    }
}
