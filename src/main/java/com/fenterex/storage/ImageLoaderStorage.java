package com.fenterex.storage;

import com.fenterex.cache.KikVolleyImageLoader;

/**
 * The two image loaders: one for profile pictures, one for message content.
 */
public interface ImageLoaderStorage
{
    KikVolleyImageLoader getContactImageLoader();

    KikVolleyImageLoader getContentImageLoader();
}
