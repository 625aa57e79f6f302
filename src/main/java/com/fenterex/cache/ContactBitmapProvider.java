/*
 * Supplies one stream of contact profile bitmaps at a requested size. getPage flattens each
 * contact's stream from ContactBitmapFunc into one, with a placeholder that getPlaceholder picks
 * from the small, medium and large profile images. The loader and resources fields are
 * package-visible because ContactBitmapFunc reads them.
 */
package com.fenterex.cache;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import kik.core.datatypes.Contact;
import kik.core.interfaces.PagedSource;

import lynx.stock.R;

import rx.Observable;

public final class ContactBitmapProvider implements PagedSource<Bitmap>
{
    
    public ContactBitmapProvider(final Observable<Contact> contacts, final KikVolleyImageLoader imageLoader, final Resources resources) {
        super();
        this.contacts = contacts;
        this.imageLoader = imageLoader;
        this.resources = resources;
    }
    
    @Override
    public final Observable<Bitmap> getPage(final int width, final int height) {
        // The placeholder is resolved once per page. flatMap merges the per-contact streams, so
        // bitmaps from different contacts can interleave and arrive out of contact order.
        return this.contacts.flatMap(ContactBitmapFunc.create(this, width, height, getPlaceholder(this.resources, width, height)));
    }
    
    /**
     * Picks the smallest placeholder whose size fits both width and height. Example with small=40 and
     * medium=80: 40x40 gives small, 60x40 gives medium, and 100x50 gives large.
     */
    public static Bitmap getPlaceholder(final Resources resources, final int width, final int height) {
        final int smallSize = resources.getDimensionPixelSize(R.dimen.contact_image_size_small);
        final int mediumSize = resources.getDimensionPixelSize(R.dimen.contact_image_size_medium);
        BitmapDrawable bitmapDrawable;
        // Both sides must fit, and a size equal to the limit counts as fitting. Each drawable must
        // be a BitmapDrawable, or the cast throws.
        if (width <= smallSize && height <= smallSize) {
            bitmapDrawable = (BitmapDrawable)resources.getDrawable(R.drawable.img_profile_small);
        }
        else if (width <= mediumSize && height <= mediumSize) {
            bitmapDrawable = (BitmapDrawable)resources.getDrawable(R.drawable.img_profile_medium);
        }
        else {
            bitmapDrawable = (BitmapDrawable)resources.getDrawable(R.drawable.img_profile_large);
        }
        return bitmapDrawable.getBitmap();
    }
    
    private final Observable<Contact> contacts;
    final KikVolleyImageLoader imageLoader;
    final Resources resources;
}
