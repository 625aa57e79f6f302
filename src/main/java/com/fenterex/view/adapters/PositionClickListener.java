/*
 * Click handler for one bot row; it sends that row's contact and a one-based position to the
 * adapter's presenter.
 */
package com.fenterex.view.adapters;

import android.view.View;

final class PositionClickListener implements View.OnClickListener
{
    private final BotListAdapter adapter;
    private final int position;
    
    private PositionClickListener(final BotListAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }
    
    public static View.OnClickListener create(final BotListAdapter adapter, final int position) {
        return new PositionClickListener(adapter, position);
    }
    
    @Override
    public final void onClick(final View view) {
        // The contact and the presenter are read when the click happens; 1 + position reports row
        // 0 as 1.
        this.adapter.presenter.onBotClicked(this.adapter.contacts.get(this.position), 1 + this.position);
    }
}
