package com.fenterex.cache;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.zenlafen.stock.Mixpanel;

import kik.core.datatypes.Contact;
import kik.core.interfaces.PagedSource;
import kik.core.interfaces.RosterStore;

import rx.Observable;

/**
 * The profile picture of each Contact at the page size, taken from the roster's copy of the
 * contact where it has one, since that carries the latest photo.
 */
public final class ContactProfileBitmapProvider implements PagedSource<Bitmap>
{
    private final ContactBitmapProvider pictures;

    public ContactProfileBitmapProvider(final Observable<Contact> contacts, final KikVolleyImageLoader imageLoader, final Resources resources, final RosterStore roster, final Mixpanel mixpanel) {
        this.pictures = new ContactBitmapProvider(contacts.map(contact -> {
            Contact latest = contact == null ? null : roster.getContactById(contact.getIdentifier());
            return latest != null ? latest : contact;
        }), imageLoader, resources);
    }

    @Override
    public final Observable<Bitmap> getPage(final int width, final int height) {
        return this.pictures.getPage(width, height);
    }
}
