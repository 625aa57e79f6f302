/*
 * Click listener for a bot row. It keeps the position from the bind, and on click it passes the
 * presenter the adapter's bot for that position together with the position.
 */
package com.fenterex.view.adapters;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {
  private final BotsListAdapter adapter;
  private final int position;

  private ItemClickListener(BotsListAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  public final static View.OnClickListener create(BotsListAdapter adapter, int position) {
    return new ItemClickListener(adapter, position);
  }

  @Override
  public final void onClick(View view) {
    adapter.presenter.onInlineResultClicked(adapter.getBotAt(position), position);
  }
}
