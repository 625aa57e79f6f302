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
import kik.core.profile.GroupDirectory;
import kik.core.profile.ProfileFetcherImpl;
import lynx.stock.imageloading.ImageLoaderRegistry;
import lynx.stock.imagesource.ProfileBitmapSource;
import rx.Observable;

/**
 * Supplies the contact and content image loaders and the bitmap stream sources. Both loaders come
 * from the storage given to the constructor.
 */
public class ImageSourceModule
{
    private final ImageLoaderStorage storage;
    private final ImageLoaderRegistry imageLoaders;

    public ImageSourceModule(final ImageLoaderStorage image_source, final ImageLoaderRegistry image_loaders)
    {
        storage = image_source;
        imageLoaders = image_loaders;
        ImageLoaderRegistry.setDefaultImageLoader(image_source.getContentImageLoader());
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

    /**
     * All four contact transformers share the one contact loader. The argument order differs from
     * the creation order: bitmap, profile, fallback, thumbnail, then the roster store. All four
     * are raw Observable.Transformer, so swapping two would still compile.
     */
    static StreamSource<Bitmap> provideStreamSource(
            @Named(value = "ContactImageLoader") final KikVolleyImageLoader contact_image_loader,
            final Resources resources, final RosterStore roster_store, final Mixpanel metrics)
    {
        final Observable.Transformer contact_bitmap_mapper = ContactBitmapMapper.create(contact_image_loader, resources);
        final Observable.Transformer contact_thumbnail_mapper = ContactThumbnailMapper.create(contact_image_loader, resources);
        final Observable.Transformer contact_profile_mapper = ContactProfileBitmapMapper.create(contact_image_loader, resources, roster_store, metrics);
        final Observable.Transformer contact_fallback_mapper = ContactFallbackMapper.create(contact_image_loader, resources);
        return new GroupDirectory<>(contact_bitmap_mapper, contact_profile_mapper, contact_fallback_mapper,
                contact_thumbnail_mapper, roster_store);
    }

    static ProfileStreamSource<Bitmap> provideProfileStreamSource(final Resources resources)
    {
        return new ProfileBitmapSource(resources);
    }
	
	/**
	 * Uses the same contact loader as provideStreamSource but only two transformers, and takes no
	 * metrics object.
	 */
	static EventStreamSource<Bitmap> provideEventStreamSource(
            @Named(value = "ContactImageLoader") final KikVolleyImageLoader contact_image_loader,
            final Resources resources, final RosterStore roster_store)
	{
        final Observable.Transformer bitmap_mapper = UserBitmapMapper.create(contact_image_loader, resources);
        final Observable.Transformer roster_mapper = RosterBitmapMapper.create(contact_image_loader, resources, roster_store);
		return new ProfileFetcherImpl<>(bitmap_mapper, roster_mapper, roster_store);
	}

    /**
     * Uses the content loader, not the contact one. This is the only source here built without
     * Resources.
     */
    static StringStreamMapper<Bitmap> provideStringStreamMapper(
            @Named(value = "ContentImageLoader") final KikVolleyImageLoader content_image_loader)
    {
        final Observable.Transformer bitmap_mapper = UrlBitmapMapper.create(content_image_loader);
        return new ContentStreamMapper<>(bitmap_mapper);
    }
}
