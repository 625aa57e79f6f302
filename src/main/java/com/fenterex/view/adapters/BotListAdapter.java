/*
 * Lists bots with one status row for the shop, loading or error states. While the inherited state
 * is set, getView puts that status row at position 0; otherwise it binds an ordinary bot row and
 * attaches a PositionClickListener for that position. The three create methods build the status
 * rows, and the error row is wired to RefreshClickListener. Both listeners reach the presenter
 * through this adapter.
 */
package com.fenterex.view.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fenterex.cache.KikVolleyImageLoader;
import com.zenlafen.stock.Mixpanel;

import kik.core.interfaces.RosterStore;

import lynx.stock.R;
import lynx.stock.chat.presentation.BotSearchPresenter;

public final class BotListAdapter extends BotsAdapter
{
    /**
     * Package-visible so PositionClickListener and RefreshClickListener can read it when a click
     * happens.
     */
    BotSearchPresenter presenter;
    
    public BotListAdapter(final Context context, final KikVolleyImageLoader kikVolleyImageLoader, final RosterStore rosterStore, final Mixpanel mixpanel, final BotSearchPresenter presenter) {
        super(context, kikVolleyImageLoader, rosterStore, mixpanel);
        this.presenter = presenter;
    }
    
    @Override
    public final View getView(final int position, final View view, final ViewGroup viewGroup) {
        View itemView;
        // Only position 0 is replaced by the status row; other positions still become ordinary bot
        // rows even while a state is set.
        if (super.state != null && position == 0) {
            itemView = this.getStateView(viewGroup);
        }
        else {
            itemView = super.getView(position, view, viewGroup);
            itemView.setOnClickListener(PositionClickListener.create(this, position));
        }
        return itemView;
    }
    
    @Override
    protected final View createShopView(final ViewGroup viewGroup) {
        // The shop row reports onShopClicked through BotListShopClickListener.
        return this.inflateStateView(viewGroup, R.layout.list_entry_bot_shop, BotListShopClickListener.create(this));
    }
    
    @Override
    protected final View createLoadingView(final ViewGroup viewGroup) {
        return this.inflateStateView(viewGroup, R.layout.list_entry_searching, null);
    }
    
    @Override
    protected final View createErrorView(final ViewGroup viewGroup) {
        return this.inflateStateView(viewGroup, R.layout.list_entry_inline_bot_error, RefreshClickListener.create(this));
    }
}
