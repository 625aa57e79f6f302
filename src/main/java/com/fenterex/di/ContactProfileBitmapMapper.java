/*
 * Wraps the Observable it is applied to in a ContactProfileBitmapProvider with the stored loader,
 * resources, roster store and Mixpanel object, and returns that provider as a one-item Observable.
 * Of the four contact mappers built in ImageSourceModule.provideStreamSource, it alone gets the
 * roster store and Mixpanel, and it goes to ContactPictureSource as the second argument.
 */
package com.fenterex.di;

import android.content.res.Resources;

import com.fenterex.cache.KikVolleyImageLoader;
import com.zenlafen.stock.Mixpanel;

import kik.core.interfaces.RosterStore;
import rx.Observable;

final class ContactProfileBitmapMapper implements Observable.Transformer
{
    private final KikVolleyImageLoader loader;
    private final Mixpanel mixpanel;
    private final Resources resources;
    private final RosterStore roster;

    private ContactProfileBitmapMapper(final KikVolleyImageLoader kikVolleyImageLoader, final Resources resources, final RosterStore roster,
            final Mixpanel mixpanel)
    {
        loader = kikVolleyImageLoader;
        this.resources = resources;
        this.roster = roster;
        this.mixpanel = mixpanel;
    }

    public static Observable.Transformer create(final KikVolleyImageLoader kikVolleyImageLoader, final Resources resources, final RosterStore roster,
            final Mixpanel mixpanel)
    {
        return new ContactProfileBitmapMapper(kikVolleyImageLoader, resources, roster, mixpanel);
    }

    @Override
    public final Object call(final Object input)
    {
        // Each call builds a fresh provider around that call's input; only the four stored
        // collaborators are shared across calls.
        return Observable.just(new com.fenterex.cache.ContactProfileBitmapProvider((Observable) input, loader, resources, roster, mixpanel));
    }
}
