/*
 * Click listener for the bot list's error row that asks the adapter's presenter to retry;
 * instances come only from the static factory.
 */
package com.fenterex.view.adapters;

import android.view.View;

final class BotsListRetryClickListener implements View.OnClickListener {
  private final BotsListAdapter adapter;

  private BotsListRetryClickListener(BotsListAdapter adapter) {
    this.adapter = adapter;
  }

  public final static View.OnClickListener create(BotsListAdapter adapter) {
    return new BotsListRetryClickListener(adapter);
  }

  @Override
  public final void onClick(View view) {
    adapter.presenter.onRetry();
  }
}
