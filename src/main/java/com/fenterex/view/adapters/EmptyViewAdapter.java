/*
 * Supplies at most one row, the view given at construction, and only while the stored text is
 * non-empty. The text starts empty, so the count is 0 until setText stores some text. The same
 * view is returned for every position.
 */
package com.fenterex.view.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import lynx.stock.util.DisplayFormatUtil;

public final class EmptyViewAdapter extends BaseAdapter {
  private String text;
  private View emptyView;

  public EmptyViewAdapter(View emptyView) {
    this.emptyView = emptyView;

    text = "";
  }

  public final int getCount() {
    return DisplayFormatUtil.isNullOrEmpty(text) ? 0 : 1;
  }

  public final Object getItem(int position) {
    return null;
  }

  public final long getItemId(int position) {
    return 0;
  }

  public final View getView(int position, View convertView, ViewGroup parent) {
    return emptyView;
  }

  public final void setText(String text) {
    this.text = text;
  }
}
