/*
 * Shows a list of bots, or, while a State is set, one state row in their place. setItems replaces
 * the bots and clears the state, and setState sets it; both then redraw the list. Subclasses
 * supply the bot row's layout through getItemLayout and build the loading, error and shop rows,
 * and inflateStateView helps them inflate a row and attach its click handler.
 */
package com.fenterex.view.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fenterex.cache.KikVolleyImageLoader;
import com.zenlafen.stock.Mixpanel;

import java.util.ArrayList;
import java.util.List;

import kik.core.datatypes.Contact;
import kik.core.interfaces.RosterStore;
import lynx.stock.R;

/**
 * A list of bots. While a state is set (loading, an error, or no results, which offers the bot
 * shop) the list shows that state's single row instead of the bots; new items clear the state.
 */
public abstract class BotsAdapter extends ContactsArrayAdapter {

    public enum State {
        LOADING,
        ERROR,
        NO_RESULTS
    }

    private static final int TYPE_BOT = 0;
    private static final int TYPE_STATE = 1;

    protected State state;

    protected BotsAdapter(Context context, KikVolleyImageLoader imageLoader, RosterStore roster, Mixpanel mixpanel) {
        super(context, new ArrayList<Contact>(), imageLoader, roster, mixpanel);
    }

    public void setItems(List<Contact> bots) {
        // A null list becomes an empty one. Clearing the state here means any loading or error row
        // gives way to the new bots.
        contacts = bots == null ? new ArrayList<Contact>() : bots;
        state = null;
        notifyDataSetChanged();
    }

    public void setState(State state) {
        this.state = state;
        notifyDataSetChanged();
    }

    public Contact getBotAt(int position) {
        return contacts.get(position);
    }

    @Override
    public int getCount() {
        // While a state is set the list has exactly one row, whatever the bots list holds: three
        // bots with ERROR set still count as 1.
        return state != null ? 1 : contacts.size();
    }

    @Override
    public Object getItem(int position) {
        // The state row stands for no contact, so its item is null.
        return state != null ? null : getBotAt(position);
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 can be the state row, since getCount allows just that one position while
        // a state is set. Both types stay below the 2 that getViewTypeCount reports.
        return state != null && position == 0 ? TYPE_STATE : TYPE_BOT;
    }

    /** The layout of a bot row. */
    protected int getItemLayout() {
        return R.layout.list_entry_contacts;
    }

    @Override
    protected final int getLayoutResId() {
        // Final, so subclasses can change the row layout only through getItemLayout.
        return getItemLayout();
    }

    /** The row of the current state. */
    protected View getStateView(ViewGroup parent) {
        // NO_RESULTS has no case of its own; it reaches default and shows the shop row.
        switch (state) {
            case LOADING:
                return createLoadingView(parent);
            case ERROR:
                return createErrorView(parent);
            default:
                return createShopView(parent);
        }
    }

    protected final View inflateStateView(ViewGroup parent, int layoutId, View.OnClickListener listener) {
        View view = inflater.inflate(layoutId, parent, false);
        // A null listener leaves the row with no click handler.
        if (listener != null) {
            view.setOnClickListener(listener);
        }
        return view;
    }

    protected abstract View createLoadingView(ViewGroup parent);

    protected abstract View createErrorView(ViewGroup parent);

    protected abstract View createShopView(ViewGroup parent);
}
