package com.fenterex.sdkutils.functions;

import android.graphics.Bitmap;

/** Makes the picture of an item when asked (a thumbnail strip's maker of thumbnails). */
public interface Producer<T> {
    Bitmap produce(T item);
}
