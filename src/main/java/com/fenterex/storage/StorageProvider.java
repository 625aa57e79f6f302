package com.fenterex.storage;

import com.fenterex.cache.KikVolleyImageLoader;

/**
 * Hands out the image loader for content pictures.
 */
public interface StorageProvider
{
    KikVolleyImageLoader getImageLoader();
}
