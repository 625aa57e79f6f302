package com.fenterex.view.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import lynx.stock.addressbook.AndroidAddressBookCursorWrapper;

/**
 * The address book screen's list: its header view (the matches and search area) first, then the
 * address book's contacts, which can be hidden while the user has not opted in.
 */
public class AbmContactListRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = -1;

    private final View header;
    private final InviteFriendsRecyclerAdapter contacts;
    private boolean contactsVisible = true;

    public AbmContactListRecyclerAdapter(View header, InviteFriendsRecyclerAdapter contacts) {
        this.header = header;
        this.contacts = contacts;
    }

    /** Shows another address book; returns the one shown before (the caller closes it). */
    public AndroidAddressBookCursorWrapper swapAddressBook(AndroidAddressBookCursorWrapper addressBook, String filter) {
        AndroidAddressBookCursorWrapper old = contacts.swapCursor(addressBook);
        notifyDataSetChanged();
        return old;
    }

    public void setContactsVisible(boolean visible) {
        if (contactsVisible != visible) {
            contactsVisible = visible;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return 1 + (contactsVisible ? contacts.getItemCount() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : contacts.getItemViewType(position - 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            if (header.getParent() instanceof ViewGroup) {
                ((ViewGroup) header.getParent()).removeView(header);
            }
            return new RecyclerView.ViewHolder(header) {
            };
        }
        return contacts.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position > 0) {
            contacts.onBindViewHolder(holder, position - 1);
        }
    }
}
