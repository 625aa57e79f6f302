package com.fenterex.cache;

import android.content.res.Resources;
import android.graphics.Bitmap;

import kik.core.datatypes.Contact;
import kik.core.interfaces.PagedSource;

import rx.Observable;

/**
 * Each Contact's picture at the page size, except that a missing or blocked contact shows only the
 * size-matched placeholder, its picture never being loaded.
 */
public final class ContactFallbackProvider implements PagedSource<Bitmap>
{
    private final Observable<Contact> contacts;
    private final KikVolleyImageLoader imageLoader;
    private final Resources resources;

    public ContactFallbackProvider(final Observable<Contact> contacts, final KikVolleyImageLoader imageLoader, final Resources resources) {
        this.contacts = contacts;
        this.imageLoader = imageLoader;
        this.resources = resources;
    }

    @Override
    public final Observable<Bitmap> getPage(final int width, final int height) {
        return this.contacts.flatMap(contact -> contact == null || contact.isBlocked()
                ? Observable.just(ContactBitmapProvider.getPlaceholder(this.resources, width, height))
                : new ContactBitmapProvider(Observable.just(contact), this.imageLoader, this.resources).getPage(width, height));
    }
}
