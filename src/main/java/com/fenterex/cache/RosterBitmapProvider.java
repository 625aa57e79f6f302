package com.fenterex.cache;

import android.content.res.Resources;
import android.graphics.Bitmap;

import kik.core.interfaces.PagedSource;
import kik.core.interfaces.RosterStore;

import rx.Observable;

/**
 * The picture of each contact id, looked up in the roster; an id the roster does not hold shows the
 * placeholder.
 */
public final class RosterBitmapProvider implements PagedSource<Bitmap>
{
    private final ContactBitmapProvider pictures;

    public RosterBitmapProvider(final Observable<String> ids, final KikVolleyImageLoader imageLoader, final Resources resources, final RosterStore roster) {
        this.pictures = new ContactBitmapProvider(ids.map(id -> id == null ? null : roster.getContactById(id)), imageLoader, resources);
    }

    @Override
    public final Observable<Bitmap> getPage(final int width, final int height) {
        return this.pictures.getPage(width, height);
    }
}
