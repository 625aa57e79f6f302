/*
 * Carries one Bitmap, possibly null, fixed at construction and returned unchanged by getBitmap.
 */
package com.fenterex.cache;

import android.graphics.Bitmap;

public final class BitmapHolder {

    private final Bitmap bitmap;

    public BitmapHolder(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public final Bitmap getBitmap() {
        return this.bitmap;
    }
}
