/*
 * Wraps the Observable it is applied to in a RosterBitmapProvider along with the stored loader,
 * resources and roster store, and returns it as a one-item Observable.
 * ImageSourceModule.provideEventStreamSource builds it with the contact loader and passes it to
 * ProfileFetcherImpl as the second argument.
 */
package com.fenterex.di;

import android.content.res.Resources;

import com.fenterex.cache.KikVolleyImageLoader;

import kik.core.interfaces.RosterStore;
import rx.Observable;

final class RosterBitmapMapper implements Observable.Transformer
{
    private final KikVolleyImageLoader loader;
    private final Resources resources;
    private final RosterStore roster;

    private RosterBitmapMapper(final KikVolleyImageLoader kikVolleyImageLoader, final Resources resources, final RosterStore roster)
    {
        loader = kikVolleyImageLoader;
        this.resources = resources;
        this.roster = roster;
    }

    public static Observable.Transformer create(final KikVolleyImageLoader kikVolleyImageLoader, final Resources resources, final RosterStore roster)
    {
        return new RosterBitmapMapper(kikVolleyImageLoader, resources, roster);
    }

    @Override
    public final Object call(final Object input)
    {
        // A non-Observable input fails the raw cast with ClassCastException.
        return Observable.just(new com.fenterex.cache.RosterBitmapProvider((Observable) input, loader, resources, roster));
    }
}
