/*
 * Click handler for the bot list's error row; it asks the adapter's presenter to retry.
 */
package com.fenterex.view.adapters;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener
{
    private final BotListAdapter adapter;
    
    private RefreshClickListener(final BotListAdapter adapter) {
        this.adapter = adapter;
    }
    
    public static View.OnClickListener create(final BotListAdapter botListAdapter) {
        return new RefreshClickListener(botListAdapter);
    }
    
    @Override
    public final void onClick(final View view) {
        // presenter is read when the click happens, so a presenter assigned later still receives
        // the retry.
        this.adapter.presenter.onRetry();
    }
}
