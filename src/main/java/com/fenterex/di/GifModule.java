package com.fenterex.di;

import android.content.Context;

import com.fenterex.storage.Storage;
import com.zenlafen.stock.Mixpanel;

import javax.inject.Singleton;

import lynx.stock.gifs.GifFetcher;
import lynx.stock.gifs.GifLoader;
import lynx.stock.gifs.decode.GifDecodeScheduler;

public class GifModule
{
    private Context context;

    public GifModule(Context context)
    {
        this.context = context;
    }

    @Singleton
    final GifLoader provideGifService(final Storage storage, final Mixpanel mixpanel)
    {
        // The fetched GIFs are decoded by the scheduler, which keeps their frames in the same storage.
        GifDecodeScheduler.init(storage);
        // Each call builds a new GifFetcher with the Context captured at construction.
        return new GifFetcher(context, storage, mixpanel);
    }
}
