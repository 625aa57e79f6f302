/*
 * Binds sectioned contacts into rows with a name, username, avatar and badge, and reuses row views
 * through a holder kept in each view's tag. One member type, fixed at construction, can put an
 * admin or moderator badge on every unverified row.
 */
package com.fenterex.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.fenterex.cache.KikVolleyImageLoader;
import com.zenlafen.stock.Mixpanel;

import java.util.ArrayList;

import kik.core.datatypes.Contact;
import kik.core.datatypes.KikSectionedContact;
import kik.core.datatypes.MemberPermissions;
import kik.core.interfaces.RosterStore;

import lynx.stock.R;

public final class ContactListAdapter extends ArrayAdapter<KikSectionedContact> {

  protected final KikVolleyImageLoader imageLoader;
  protected final Mixpanel mixpanel;
  protected ArrayList<KikSectionedContact> contacts;

  private final RosterStore callbacks;

  /**
   * Stays null when the five-argument constructor is used, so only verified badges appear.
   */
  private MemberPermissions.Type memberType = null;

  private final LayoutInflater inflater;

  public ContactListAdapter(Context context, ArrayList<KikSectionedContact> contacts, KikVolleyImageLoader imageLoader, RosterStore callbacks, Mixpanel mixpanel) {
    this(context, contacts, imageLoader, callbacks, mixpanel, null);
  }
  public ContactListAdapter(Context context, ArrayList<KikSectionedContact> contacts, KikVolleyImageLoader imageLoader, RosterStore callbacks, Mixpanel mixpanel, MemberPermissions.Type memberType) {
    // Resource id 0 is passed because getView inflates its own layout. The same list backs the
    // base class's count and the lookups in getView.
    super(context, 0, contacts);

    this.contacts = contacts;
    this.inflater = LayoutInflater.from(context);
    this.imageLoader = imageLoader;
    this.mixpanel = mixpanel;
    this.callbacks = callbacks;
    this.memberType = memberType;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    Contact contact = contacts.get(position).getContact();
    ContactViewHolder holder;
    // Only a new view gets a new holder, and a recycled view already carries one in its tag. So
    // every field below must be set on each bind to clear values left by another row.
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.list_entry_contacts_with_options, parent, false);
      holder = new ContactViewHolder(convertView);
      convertView.setTag(holder);
    } else {
      holder = (ContactViewHolder) convertView.getTag();
    }

    // A placeholder contact shows the retrieving text in both the name and the username.
    String name = contact.isPlaceholder() ? getContext().getString(R.string.retrieving_) : contact.getDisplayName();
    String username = contact.isPlaceholder() ? getContext().getString(R.string.retrieving_) : contact.getUsername();

    holder.usernameView.setText(username);
    holder.sectionKey = contact.getBareJid().getLocalPart();
    holder.nameView.setText(name);
    holder.imageView.bindContact(contact, imageLoader, callbacks, mixpanel);
    // Badge order is verified star first, then super admin, then regular admin, else hidden.
    // Hiding is needed because a recycled view may still show an old badge.
    if (contact.isVerified()) {
      holder.verifiedStar.setImageResource(R.drawable.conversations_verified_selector);
      holder.verifiedStar.setVisibility(View.VISIBLE);
    }
    else {
      if (memberType != null && memberType == MemberPermissions.Type.SUPER_ADMIN) {
        holder.verifiedStar.setImageResource(R.drawable.ic_admin_small_selector);
        holder.verifiedStar.setVisibility(View.VISIBLE);
      } else if (memberType != null && memberType == MemberPermissions.Type.REGULAR_ADMIN) {
        holder.verifiedStar.setImageResource(R.drawable.ic_moderator_small_selector);
        holder.verifiedStar.setVisibility(View.VISIBLE);
      }
      else {
        holder.verifiedStar.setVisibility(View.GONE);
      }
    }
    // Passes the row position and total count so the holder can decide how to draw the divider for
    // this row.
    holder.updateDivider(position, getCount());

    return convertView;
  }
}
