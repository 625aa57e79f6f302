package com.fenterex.view.adapters;

import android.view.View;

/**
 * Attached to the error row; a tap asks the presenter to retry loading.
 */
final class RetryClickListener2 implements View.OnClickListener {
  private final BotsListAdapter adapter;

  private RetryClickListener2(BotsListAdapter adapter) {
    this.adapter = adapter;
  }

  public final static View.OnClickListener create(BotsListAdapter adapter) {
    return new RetryClickListener2(adapter);
  }

  @Override
  public final void onClick(View view) {
    adapter.presenter.onRetry();
  }
}
