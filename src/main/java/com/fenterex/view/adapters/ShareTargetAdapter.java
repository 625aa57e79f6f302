/*
 * Lists share targets resolved by the package manager and shows each target's label and icon in a
 * chooser row.
 */
package com.fenterex.view.adapters;

import android.app.Activity;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import lynx.stock.R;

public final class ShareTargetAdapter extends ArrayAdapter {
  Activity activity;
  List<ResolveInfo> resolveInfos;
  int itemLayout;

  public ShareTargetAdapter(final Activity activity, final List<ResolveInfo> resolveInfos) {
    super(activity, R.layout.activity_chooser_view_list_item, resolveInfos);

    this.activity = activity;
    this.resolveInfos = resolveInfos;
    this.itemLayout = R.layout.activity_chooser_view_list_item;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    final LayoutInflater layoutInflater = activity.getLayoutInflater();
    if (convertView == null) {
      // Inflates only when no view is recycled; either way, the view is rebound below.
      convertView = layoutInflater.inflate(itemLayout, parent, false);
    }
    // An out-of-range position returns the view without binding, so a recycled view keeps the
    // previous row's label and icon.
    if (position >= 0 && position < resolveInfos.size()) {
      ((TextView) convertView.findViewById(R.id.title)).setText(resolveInfos.get(position)
          .loadLabel(activity.getPackageManager()).toString());

      ((ImageView) convertView.findViewById(R.id.icon)).setImageDrawable(resolveInfos.get(position)
          .loadIcon(activity.getPackageManager()));
    }
    return convertView;
  }
}
