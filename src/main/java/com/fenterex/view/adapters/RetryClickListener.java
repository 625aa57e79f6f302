package com.fenterex.view.adapters;

import android.view.View;

/**
 * Used for the shop row. A click calls the presenter's onShopClicked.
 */
final class RetryClickListener implements View.OnClickListener
{
    private final BotListAdapter adapter;
    
    private RetryClickListener(final BotListAdapter adapter) {
        this.adapter = adapter;
    }
    
    public static View.OnClickListener create(final BotListAdapter botListAdapter) {
        return new RetryClickListener(botListAdapter);
    }
    
    @Override
    public final void onClick(final View view) {
        this.adapter.presenter.onShopClicked();
    }
}
