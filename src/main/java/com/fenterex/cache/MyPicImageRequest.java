/*
 * Builds the request for the signed-in account's profile picture from the profile contact's photo
 * URL, with the account as key. Its HTTP cache entry is kept for a hundred years.
 */
package com.fenterex.cache;

import android.graphics.Bitmap;

import com.android.volley.Response;
import com.zenlafen.stock.Mixpanel;

import kik.core.datatypes.Account;

/**
 * The signed-in user's own profile picture, from the account's profile contact.
 */
public final class MyPicImageRequest extends HundredYearImageRequest<Account>
{
    private MyPicImageRequest(Account account, String url, Response.Listener<Bitmap> listener, int maxWidth, int maxHeight, Response.ErrorListener errorListener)
    {
        super(account, url, listener, maxWidth, maxHeight, DEFAULT_CONFIG, errorListener);
    }

    /** Null when the account has no picture. */
    public static MyPicImageRequest getProfileRequest(Account account, Response.Listener<Bitmap> listener, int maxWidth, int maxHeight, Response.ErrorListener errorListener, boolean thumbnail, boolean blocked, Mixpanel mixpanel)
    {
        // A missing account or profile gives a null URL, which is handled like an empty one.
        String url = account == null || account.profile == null ? null : account.profile.getPhotoUrl();
        if (url == null || url.isEmpty()) {
            return null;
        }
        // The bitmap config is always DEFAULT_CONFIG, ARGB_8888.
        return new MyPicImageRequest(account, url, listener, maxWidth, maxHeight, errorListener);
    }
}
