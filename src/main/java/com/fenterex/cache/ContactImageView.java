/*
 * setContact cancels any earlier load, clears the view and resolves the roster's copy of the
 * contact. It then builds a request and asks the loader for it at the view's size, and the
 * listener sets the bitmap. The other two entry points call setContact unchanged.
 */
package com.fenterex.cache;

import android.content.Context;
import android.util.AttributeSet;

import com.android.volley.VolleyError;
import com.zenlafen.stock.Mixpanel;

import kik.core.datatypes.Contact;
import kik.core.interfaces.RosterStore;

import lynx.stock.widget.CircleCroppedImageView;

/**
 * A contact's picture, cropped to a circle. The picture is the roster's latest for the contact;
 * a new contact cancels the load of the one before, and no contact or no picture leaves it empty.
 */
public class ContactImageView extends CircleCroppedImageView
{
    /**
     * The loader's container for the load in flight, kept so that the next setContact can cancel
     * it.
     */
    private KikVolleyImageLoader.ImageContainer pending;

    public ContactImageView(Context context)
    {
        super(context);
    }

    public ContactImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ContactImageView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public void setContact(Contact contact, KikVolleyImageLoader imageLoader, RosterStore roster, Mixpanel mixpanel)
    {
        if (pending != null) {
            pending.cancelRequest();
            pending = null;
        }
        // Cleared first, so the previous contact's picture does not stay up while the new one
        // loads or when there is none.
        setImageDrawable(null);
        // The roster's copy is used when it has one; a null roster or a missing entry falls back
        // to the contact passed in.
        Contact current = contact == null || roster == null ? contact : roster.getContactOrNull(contact.getIdentifier(), true);
        if (current == null) {
            current = contact;
        }
        // The two flags do not change the request. The result is null when the contact has no
        // photo URL, which leaves the view empty.
        ContactImageRequest request = ContactImageRequest.getContactImageRequest(current, null, 0, 0, null, true, false);
        if (request == null || imageLoader == null) {
            return;
        }
        // Before layout, the size comes from the layout params, and negative values become 0:
        // MATCH_PARENT (-1) gives 0.
        int width = getWidth() > 0 ? getWidth() : getLayoutParams() == null ? 0 : Math.max(0, getLayoutParams().width);
        int height = getHeight() > 0 ? getHeight() : getLayoutParams() == null ? 0 : Math.max(0, getLayoutParams().height);
        pending = imageLoader.get(request, new KikVolleyImageLoader.ImageListener()
        {
            @Override
            public void onResponse(KikVolleyImageLoader.ImageContainer container, boolean isImmediate)
            {
                // A response without a bitmap leaves the view as cleared.
                if (container.getBitmap() != null) {
                    setImageBitmap(container.getBitmap());
                }
            }

            @Override
            public void onError(VolleyError error)
            {
                setImageDrawable(null);
            }
        }, width, height, true);
    }

    /** Same as setContact. */
    public void loadContactImage(Contact contact, KikVolleyImageLoader imageLoader, RosterStore roster, Mixpanel mixpanel)
    {
        setContact(contact, imageLoader, roster, mixpanel);
    }

    /** Same as setContact. */
    public void bindContact(Contact contact, KikVolleyImageLoader imageLoader, RosterStore roster, Mixpanel mixpanel)
    {
        setContact(contact, imageLoader, roster, mixpanel);
    }
}
