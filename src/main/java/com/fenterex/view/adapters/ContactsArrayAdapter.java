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

/**
 * ArrayAdapter over a Contact list. getItem, getCount and getView all read the contacts field
 * rather than the parent's storage.
 */
public class ContactsArrayAdapter extends ArrayAdapter
{
    protected List<Contact> contacts;
    protected final LayoutInflater inflater;
    protected final KikVolleyImageLoader imageLoader;
    protected final Mixpanel mixpanel;
    private final RosterStore contactSource;
    
    public ContactsArrayAdapter(final Context context, final List<Contact> list, final KikVolleyImageLoader imageLoader, final RosterStore contactSource, final Mixpanel mixpanel) {
        // Resource id 0 is passed because getView inflates its own layout.
        super(context, 0, list);
        this.contacts = list;
        this.inflater = LayoutInflater.from(context);
        this.imageLoader = imageLoader;
        this.mixpanel = mixpanel;
        this.contactSource = contactSource;
    }
    
    @Override
    public Object getItem(final int n) {
        return this.getContact(n);
    }
    
    @Override
    public int getCount() {
        return this.contacts.size();
    }
    
    protected int getLayoutResId() {
        return R.layout.list_entry_contacts;
    }
    
    public Contact getContact(final int n) {
        return this.contacts.get(n);
    }
    
    @Override
    public View getView(final int n, View inflate, final ViewGroup viewGroup) {
        final Contact contact = this.contacts.get(n);
        ContactViewHolder tag;
        // Inflates only when no view is recycled. A recycled view's tag must be a
        // ContactViewHolder or a subclass.
        if (inflate == null) {
            inflate = this.inflater.inflate(this.getLayoutResId(), viewGroup, false);
            tag = new ContactViewHolder(inflate);
            inflate.setTag(tag);
        }
        else {
            tag = (ContactViewHolder)inflate.getTag();
        }
        String name;
        // A contact still loading shows the retrieving text in place of its name; bindName does
        // the same for the username.
        if (contact.isLoading()) {
            name = this.getContext().getString(R.string.retrieving_);
        }
        else {
            name = contact.getDisplayName();
        }
        // Subclasses override bindName to change the second line.
        this.bindName(tag, contact);
        tag.sectionKey = contact.getIdentifier();
        tag.nameView.setText(name);
        tag.imageView.setContact(contact, this.imageLoader, this.contactSource, this.mixpanel);
        final ImageView verifiedStar = tag.verifiedStar;
        int visibility;
        // The verified star is VISIBLE (0) or GONE (8), so unverified rows take no space for it.
        if (contact.isVerified()) {
            visibility = 0;
        }
        else {
            visibility = 8;
        }
        verifiedStar.setVisibility(visibility);
        if (tag.dividerView != null) {
            tag.updateDivider(n, this.getCount());
        }
        return inflate;
    }
    
    /**
     * By default shows the username, or the retrieving text while the contact loads.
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
