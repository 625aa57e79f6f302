package com.fenterex.cache;

import android.content.res.Resources;
import android.graphics.Bitmap;

import kik.core.datatypes.Contact;
import kik.core.interfaces.PagedSource;

import lynx.stock.R;

import rx.Observable;

/**
 * Each Contact's picture as a thumbnail: loaded at the small contact size whatever the page size,
 * with the small placeholder until it arrives.
 */
public final class ContactThumbnailProvider implements PagedSource<Bitmap>
{
    private final ContactBitmapProvider pictures;
    private final Resources resources;

    public ContactThumbnailProvider(final Observable<Contact> contacts, final KikVolleyImageLoader imageLoader, final Resources resources) {
        this.pictures = new ContactBitmapProvider(contacts, imageLoader, resources);
        this.resources = resources;
    }

    @Override
    public final Observable<Bitmap> getPage(final int width, final int height) {
        final int size = this.resources.getDimensionPixelSize(R.dimen.contact_image_size_small);
        return this.pictures.getPage(size, size);
    }
}
