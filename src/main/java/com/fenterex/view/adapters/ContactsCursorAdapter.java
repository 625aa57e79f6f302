/*
 * Binds the rows of a roster cursor to contact entries. newView inflates the entry layout once and
 * stores a ContactViewHolder as the view's tag. bindView reads the row's jid, looks the contact up
 * in the roster and fills the holder. The username, image and verified star views are optional,
 * since bindView checks each one for null, so a subclass layout from getEntryLayout may leave them
 * out.
 */
package com.fenterex.view.adapters;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenterex.cache.KikVolleyImageLoader;
import com.zenlafen.stock.Mixpanel;

import kik.core.datatypes.Contact;
import kik.core.interfaces.RosterStore;
import lynx.stock.R;

/**
 * Contact rows over a roster cursor: each row's "jid" column names the contact, which the roster
 * supplies. With dividers on, the last row shows its divider.
 */
public class ContactsCursorAdapter extends CursorAdapter {

    private final boolean showDividers;
    private final KikVolleyImageLoader imageLoader;
    private final RosterStore roster;
    private final Mixpanel mixpanel;

    public ContactsCursorAdapter(Context context, Cursor cursor, boolean autoRequery, boolean showDividers,
            KikVolleyImageLoader imageLoader, RosterStore roster, Mixpanel mixpanel) {
        super(context, cursor, autoRequery);
        this.showDividers = showDividers;
        this.imageLoader = imageLoader;
        this.roster = roster;
        this.mixpanel = mixpanel;
    }

    protected int getEntryLayout() {
        return R.layout.list_entry_contacts;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // The row is inflated against the parent but not attached to it, so the list can add the
        // row itself.
        View view = LayoutInflater.from(context).inflate(getEntryLayout(), parent, false);
        view.setTag(new ContactViewHolder(view));
        return view;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ContactViewHolder holder = (ContactViewHolder) view.getTag();
        // getColumnIndexOrThrow throws IllegalArgumentException when the cursor has no jid column.
        String jid = cursor.getString(cursor.getColumnIndexOrThrow("jid"));
        Contact contact = roster.getContactOrNull(jid, false);
        holder.sectionKey = jid;
        holder.nameView.setText(contact.getDisplayName());
        if (holder.usernameView != null) {
            holder.usernameView.setText(contact.getUsername());
        }
        if (holder.imageView != null) {
            holder.imageView.setContact(contact, imageLoader, roster, mixpanel);
        }
        if (holder.verifiedStar != null) {
            holder.verifiedStar.setVisibility(contact.isVerified() ? View.VISIBLE : View.GONE);
        }
        if (showDividers) {
            // The cursor is already on the row being bound, so its position and count tell the
            // holder whether this is the last row; for example, position 4 of a count of 5 is the
            // last one.
            holder.updateDivider(cursor.getPosition(), cursor.getCount());
        }
    }
}
