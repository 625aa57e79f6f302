package com.fenterex.sdkutils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.fenterex.cache.BitmapHolder;
import com.fenterex.cache.BitmapLRUCache;
import com.fenterex.sdkutils.functions.Producer;
import com.fenterex.sdkutils.functions.Receiver;

/**
 * An image that makes its picture only when asked to show an item (a thumbnail of a strip): the
 * strip's cache answers first, the maker only for an item not cached yet.
 */
public class LazyLoadingImage extends ImageView
{
    public LazyLoadingImage(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /** Shows the item's picture, made by createThumb and kept in cache when not there yet; storeBm gets it. */
    public void loadImage(Object item, BitmapLRUCache cache, Producer createThumb, Receiver storeBm)
    {
        BitmapHolder holder = (BitmapHolder) cache.get(item);
        if (holder == null) {
            holder = new BitmapHolder(createThumb.produce(item));
            cache.put(item, holder);
        }
        setImageBitmap(holder.getBitmap());
        storeBm.receive(holder);
    }
}
