/*
 * Contact adapter that shows a per-contact label, looked up by identifier, on the username line
 * and falls back to the username when there is no label.
 */
package com.fenterex.view.adapters;

import android.content.Context;

import com.fenterex.cache.KikVolleyImageLoader;
import com.zenlafen.stock.Mixpanel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kik.core.datatypes.Contact;
import kik.core.interfaces.RosterStore;

import lynx.stock.R;

public final class LabeledContactAdapter extends ContactsArrayAdapter {
  private Map<String, String> labels;

  public LabeledContactAdapter(Context context, KikVolleyImageLoader imageLoader, RosterStore roster,
      Mixpanel mixpanel) {
    super(context, new ArrayList<Contact>(), imageLoader, roster, mixpanel);
    // With this constructor the map stays empty, so every row shows its username.
    labels = new LinkedHashMap<String, String>();
  }

  public LabeledContactAdapter(Context context, ArrayList<Contact> contacts, Map<String, String> labels,
      KikVolleyImageLoader imageLoader, RosterStore roster, Mixpanel mixpanel) {
    super(context, contacts, imageLoader, roster, mixpanel);
    // The caller's map is stored as given.
    this.labels = labels;
  }

  public final void replaceItems(List<Contact> items) {
    // Clears and refills the backing list in place, then notifies observers so the list redraws
    // with the new rows.
    contacts.clear();
    contacts.addAll(items);

    notifyDataSetChanged();
  }

  @Override
  protected final void bindName(ContactViewHolder holder, Contact contact) {
    String name;

    if (contact.isPlaceholder()) {
      name = getContext().getString(R.string.retrieving_);
    } else {
      // containsKey decides here, so a key mapped to null sets null text instead of the username.
      if (labels.containsKey(contact.getIdentifier())) {
        name = labels.get(contact.getIdentifier());
      }
      else {
        name = contact.getUsername();
      }
    }

    holder.usernameView.setText(name);
  }
}
