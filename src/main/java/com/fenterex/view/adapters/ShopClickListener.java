/*
 * Click listener for the bot list's shop row that tells the adapter's presenter the shop was
 * tapped; instances come only from the static factory.
 */
package com.fenterex.view.adapters;

import android.view.View;

final class ShopClickListener implements View.OnClickListener {
  private final BotsListAdapter adapter;

  private ShopClickListener(BotsListAdapter adapter) {
    this.adapter = adapter;
  }

  public final static View.OnClickListener create(BotsListAdapter adapter) {
    return new ShopClickListener(adapter);
  }

  @Override
  public final void onClick(View view) {
    adapter.presenter.onShopClicked();
  }
}
