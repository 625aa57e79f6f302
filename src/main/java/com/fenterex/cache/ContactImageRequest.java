package com.fenterex.cache;

import android.graphics.Bitmap;

import com.android.volley.Response;

import kik.core.datatypes.Contact;

/**
 * A contact's profile picture, at the contact's photo URL.
 */
public class ContactImageRequest extends HundredYearImageRequest<Contact>
{
    protected ContactImageRequest(Contact contact, String url, Response.Listener<Bitmap> listener, int maxWidth, int maxHeight, Response.ErrorListener errorListener)
    {
        super(contact, url, listener, maxWidth, maxHeight, DEFAULT_CONFIG, errorListener);
    }

    /**
     * Null when there is no contact or it has no picture. The two flags of the callers' form
     * select nothing here: every size comes from the one photo URL.
     */
    public static ContactImageRequest getContactImageRequest(Contact contact, Response.Listener<Bitmap> listener, int maxWidth, int maxHeight, Response.ErrorListener errorListener, boolean thumbnail, boolean blocked)
    {
        if (contact == null || contact.getPhotoUrl() == null || contact.getPhotoUrl().isEmpty()) {
            return null;
        }
        return new ContactImageRequest(contact, contact.getPhotoUrl(), listener, maxWidth, maxHeight, errorListener);
    }
}
