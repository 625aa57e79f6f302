/*
 * Turns a list of contacts into rows that show a name, a second text line, an avatar, a verified
 * star and a divider on the last row. getView reuses the holder stored as the row's tag.
 * Subclasses can change the row layout through getLayoutResId and the second text line through
 * bindName. The count and the items are read directly from the contacts field.
 */
package com.fenterex.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.fenterex.cache.KikVolleyImageLoader;
import com.zenlafen.stock.Mixpanel;

import java.util.List;

import kik.core.datatypes.Contact;
import kik.core.interfaces.RosterStore;

import lynx.stock.R;

public class ContactsArrayAdapter extends ArrayAdapter
{
    /**
     * Not final, so subclasses may replace the list; getCount, getItem and getView follow the
     * replacement.
     */
    protected List<Contact> contacts;
    protected final LayoutInflater inflater;
    protected final KikVolleyImageLoader imageLoader;
    protected final Mixpanel mixpanel;
    private final RosterStore contactSource;
    
    public ContactsArrayAdapter(final Context context, final List<Contact> contacts, final KikVolleyImageLoader imageLoader, final RosterStore contactSource, final Mixpanel mixpanel) {
        // Resource id 0 is passed because getView inflates its own layout instead of relying on
        // ArrayAdapter's.
        super(context, 0, contacts);
        this.contacts = contacts;
        this.inflater = LayoutInflater.from(context);
        this.imageLoader = imageLoader;
        this.mixpanel = mixpanel;
        this.contactSource = contactSource;
    }
    
    @Override
    public Object getItem(final int position) {
        return this.getContact(position);
    }
    
    @Override
    public int getCount() {
        return this.contacts.size();
    }
    
    protected int getLayoutResId() {
        return R.layout.list_entry_contacts;
    }
    
    public Contact getContact(final int position) {
        return this.contacts.get(position);
    }
    
    @Override
    public View getView(final int position, View view, final ViewGroup viewGroup) {
        final Contact contact = this.contacts.get(position);
        ContactViewHolder holder;
        // A recycled view is expected to carry the ContactViewHolder tag that was set here when it
        // was first inflated.
        if (view == null) {
            view = this.inflater.inflate(this.getLayoutResId(), viewGroup, false);
            holder = new ContactViewHolder(view);
            view.setTag(holder);
        }
        else {
            holder = (ContactViewHolder)view.getTag();
        }
        String name;
        // While a contact is still loading, the retrieving placeholder text replaces the name, and
        // bindName uses it for the username too.
        if (contact.isLoading()) {
            name = this.getContext().getString(R.string.retrieving_);
        }
        else {
            name = contact.getDisplayName();
        }
        this.bindName(holder, contact);
        holder.sectionKey = contact.getIdentifier();
        holder.nameView.setText(name);
        // The image view is handed the image loader, roster store and mixpanel so it can load the
        // avatar itself.
        holder.imageView.setContact(contact, this.imageLoader, this.contactSource, this.mixpanel);
        final ImageView verifiedStar = holder.verifiedStar;
        int visibility;
        if (contact.isVerified()) {
            visibility = View.VISIBLE;
        }
        else {
            // GONE, not INVISIBLE, so an unverified row reserves no space for the star.
            visibility = View.GONE;
        }
        verifiedStar.setVisibility(visibility);
        if (holder.dividerView != null) {
            holder.updateDivider(position, this.getCount());
        }
        return view;
    }
    
    /**
     * Overridable hook for the second text line; by default it shows the username.
     */
    protected void bindName(final ContactViewHolder contactViewHolder, final Contact contact) {
        String username;
        if (contact.isLoading()) {
            username = this.getContext().getString(R.string.retrieving_);
        }
        else {
            username = contact.getUsername();
        }
        contactViewHolder.usernameView.setText(username);
    }
}
