/*
 * Builds the image-loading pieces from an ImageLoaderStorage: two named loaders, contact and
 * content, read from storage, plus static builders that combine Observable transformers into
 * stream sources. The contact-side sources, ContactPictureSource and ProfileFetcherImpl, use the
 * contact loader with the resources and the roster store, while provideStringStreamMapper uses the
 * content loader. Constructing the module also sets the ImageLoaderRegistry default, which
 * ImageLoaderFactory later returns.
 */
package com.fenterex.di;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.storage.ImageLoaderStorage;
import com.zenlafen.stock.Mixpanel;

import javax.inject.Named;

import kik.core.interfaces.EventStreamSource;
import kik.core.interfaces.ProfileStreamSource;
import kik.core.interfaces.RosterStore;
import kik.core.interfaces.StreamSource;
import kik.core.interfaces.StringStreamMapper;
import kik.core.profile.ContentStreamMapper;
import kik.core.profile.ContactPictureSource;
import kik.core.profile.ProfileFetcherImpl;
import lynx.stock.imageloading.ImageLoaderRegistry;
import lynx.stock.imagesource.ProfileBitmapSource;
import rx.Observable;

public class ImageSourceModule
{
    private final ImageLoaderStorage storage;
    private final ImageLoaderRegistry imageLoaders;

    public ImageSourceModule(final ImageLoaderStorage imageLoaderStorage, final ImageLoaderRegistry imageLoaders)
    {
        storage = imageLoaderStorage;
        this.imageLoaders = imageLoaders;
        // This global side effect happens on every construction, so a second module replaces the
        // default set by the first.
        ImageLoaderRegistry.setDefaultImageLoader(imageLoaderStorage.getContentImageLoader());
    }

    @Named(value = "ContactImageLoader")
    final KikVolleyImageLoader contactImageLoader()
    {
        return storage.getContactImageLoader();
    }

    @Named(value = "ContentImageLoader")
    final KikVolleyImageLoader contentImageLoader()
    {
        return storage.getContentImageLoader();
    }

    static StreamSource<Bitmap> provideStreamSource(
            @Named(value = "ContactImageLoader") final KikVolleyImageLoader contactImageLoader,
            final Resources resources, final RosterStore rosterStore, final Mixpanel metrics)
    {
        // All four transformers share the same contact loader and resources; only the profile
        // mapper also gets the roster store and the metrics object.
        final Observable.Transformer bitmapMapper = ContactBitmapMapper.create(contactImageLoader, resources);
        final Observable.Transformer thumbnailMapper = ContactThumbnailMapper.create(contactImageLoader, resources);
        final Observable.Transformer profileMapper = ContactProfileBitmapMapper.create(contactImageLoader, resources, rosterStore, metrics);
        final Observable.Transformer fallbackMapper = ContactFallbackMapper.create(contactImageLoader, resources);
        // ContactPictureSource takes its mappers in the order bitmap, profile, fallback,
        // thumbnail, which differs from the creation order above, so each argument must stay in
        // its position.
        return new ContactPictureSource<>(bitmapMapper, profileMapper, fallbackMapper,
                thumbnailMapper, rosterStore);
    }

    static ProfileStreamSource<Bitmap> provideProfileStreamSource(final Resources resources)
    {
        return new ProfileBitmapSource(resources);
    }
	
	static EventStreamSource<Bitmap> provideEventStreamSource(
            @Named(value = "ContactImageLoader") final KikVolleyImageLoader contactImageLoader,
            final Resources resources, final RosterStore rosterStore)
	{
        final Observable.Transformer bitmapMapper = UserBitmapMapper.create(contactImageLoader, resources);
        // Unlike the user mapper, the roster mapper also receives the roster store, which
        // ProfileFetcherImpl gets directly as well.
        final Observable.Transformer rosterMapper = RosterBitmapMapper.create(contactImageLoader, resources, rosterStore);
		return new ProfileFetcherImpl<>(bitmapMapper, rosterMapper, rosterStore);
	}

    static StringStreamMapper<Bitmap> provideStringStreamMapper(
            @Named(value = "ContentImageLoader") final KikVolleyImageLoader contentImageLoader)
    {
        final Observable.Transformer bitmapMapper = UrlBitmapMapper.create(contentImageLoader);
        return new ContentStreamMapper<>(bitmapMapper);
    }
}
