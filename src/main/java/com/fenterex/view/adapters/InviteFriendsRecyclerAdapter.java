/*
 * Shows address-book contacts from a cursor wrapper in a RecyclerView and reports the tapped entry
 * to a ContactSelectionListener. The wrapper arrives through swapCursor, which also triggers a
 * full refresh; with no wrapper the list reports zero rows. Each ViewHolder receives the listener
 * when it is created and stores its entry on bind. On a tap it returns that entry to the listener.
 */
package com.fenterex.view.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import kik.core.util.StringUtils;
import lynx.stock.R;
import lynx.stock.addressbook.AndroidAddressBookCursorWrapper;

public final class InviteFriendsRecyclerAdapter extends RecyclerView.Adapter
{
    /**
     * Stays null until swapCursor is given a wrapper, so the list starts empty.
     */
    private AndroidAddressBookCursorWrapper cursorWrapper = null;
    private InviteFriendsRecyclerAdapter.ContactSelectionListener listener;
    
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder returns only this class's ViewHolder, built in
        // createHolder.
        bindHolder((ViewHolder) holder, position);
    }
    
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup group, final int viewType) {
        return createHolder(group);
    }
    
    public InviteFriendsRecyclerAdapter(final InviteFriendsRecyclerAdapter.ContactSelectionListener listener) {
        this(listener, (byte) 0);
    }
    
    /**
     * Keeps the listener that createHolder passes to each new holder.
     */
    private InviteFriendsRecyclerAdapter(final InviteFriendsRecyclerAdapter.ContactSelectionListener listener, final byte marker) {
        this.listener = listener;
    }
    
    public final ViewHolder createHolder(final ViewGroup group) {
        final View view = LayoutInflater.from(group.getContext())
                .inflate(R.layout.list_entry_addressbookcontacts, group, false);
        return new ViewHolder(view, listener);
    }
    
    public final void bindHolder(final ViewHolder holder, final int position) {
        // Without a wrapper the holder is left unchanged.
        if (cursorWrapper != null) {
            holder.bind(cursorWrapper.getEntry(position));
        }
    }
    
    @Override
    public final int getItemCount() {
        return cursorWrapper == null ? 0 : cursorWrapper.getCount();
    }
    
    // Returns the previous wrapper, or null when the same wrapper is passed again.
    public final AndroidAddressBookCursorWrapper swapCursor(final AndroidAddressBookCursorWrapper newWrapper) {
        AndroidAddressBookCursorWrapper oldWrapper;
        // Passing the current wrapper again causes no refresh. A different wrapper, null included,
        // is installed and every row is rebound.
        if (newWrapper == cursorWrapper) {
            oldWrapper = null;
        } else {
            // The old wrapper is handed back to the caller, not closed here.
            oldWrapper = cursorWrapper;
            cursorWrapper = newWrapper;
            notifyDataSetChanged();
        }
        return oldWrapper;
    }
    
    public interface ContactSelectionListener
    {
        void onContactSelected(final AndroidAddressBookCursorWrapper.AndroidAddressBookEntry entry);
    }
    
    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        /**
         * Shown when bind gets a null entry: its type is Email and its name and value are empty,
         * so both text lines come out blank.
         */
        static final AndroidAddressBookCursorWrapper.AndroidAddressBookEntry placeholderEntry;
        private AndroidAddressBookCursorWrapper.AndroidAddressBookEntry entry;
        @BindView(R.id.phone_number_or_email)
        TextView phoneNumberOrEmail;
        @BindView(R.id.contact_name)
        TextView contactName;
        private InviteFriendsRecyclerAdapter.ContactSelectionListener listener;
        
        public ViewHolder(final View view, final InviteFriendsRecyclerAdapter.ContactSelectionListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            this.listener = listener;
        }
        
        /**
         * entry keeps the real argument, null included, so a tap on a placeholder row reports
         * null.
         */
        final void bind(final AndroidAddressBookCursorWrapper.AndroidAddressBookEntry androidAddressBookEntry) {
            this.entry = androidAddressBookEntry;
            AndroidAddressBookCursorWrapper.AndroidAddressBookEntry shownEntry = androidAddressBookEntry;
            if (androidAddressBookEntry == null) {
                shownEntry = InviteFriendsRecyclerAdapter.ViewHolder.placeholderEntry;
            }
            this.contactName.setText(shownEntry.name);
            switch (shownEntry.type) {
                case Email: {
                    this.phoneNumberOrEmail.setText(shownEntry.value);
                    break;
                }
                case Phone: {
                    // Phone values go through StringUtils.formatPhoneNumber, and email values are
                    // shown as stored; only these two types set the second line.
                    this.phoneNumberOrEmail.setText(StringUtils.formatPhoneNumber(shownEntry.value));
                    break;
                }
            }
        }
        
        /**
         * Tap handler; the container click listener set in the view binding calls it.
         */
        @OnClick({2131755805})
        void onFriendClicked() {
            this.listener.onContactSelected(this.entry);
        }
        
        static {
            placeholderEntry = new AndroidAddressBookCursorWrapper.AndroidAddressBookEntry(AndroidAddressBookCursorWrapper.AndroidAddressBookEntry.AddressBookEntryType.Email, "", "");
        }
    }
}
