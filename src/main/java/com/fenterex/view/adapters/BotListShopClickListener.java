/*
 * A click listener for the shop row that hands every click to the presenter of the BotListAdapter
 * it was created with; instances come only from create, because the constructor is private.
 */
package com.fenterex.view.adapters;

import android.view.View;

/**
 * Used for the shop row. A click calls the presenter's onShopClicked.
 */
final class BotListShopClickListener implements View.OnClickListener
{
    private final BotListAdapter adapter;
    
    private BotListShopClickListener(final BotListAdapter adapter) {
        this.adapter = adapter;
    }
    
    public static View.OnClickListener create(final BotListAdapter adapter) {
        return new BotListShopClickListener(adapter);
    }
    
    @Override
    public final void onClick(final View view) {
        this.adapter.presenter.onShopClicked();
    }
}
