package com.instabug.library.actionslist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.instabug.library.R;

import java.util.List;

public final class ActionsListAdapter extends BaseAdapter {
    private final List<ActionItem> items;

    public ActionsListAdapter(List<ActionItem> items) {
        this.items = items;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return itemAt(position);
    }

    private ActionItem itemAt(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.instabug_item_actions_list, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ActionItem item = itemAt(position);
        viewHolder.label.setText(item.getTitle());
        if (item.getIconRes() != null) {
            viewHolder.icon.setImageResource(item.getIconRes());
            viewHolder.icon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.icon.setVisibility(View.GONE);
        }

        return convertView;
    }

    public final void invokeCallback(int position) {
        items.get(position).getCallback().subscribe();
    }

    private static final class ViewHolder {

        TextView label;
        ImageView icon;

        ViewHolder(View view) {
            label = (TextView) view.findViewById(R.id.instabug_label);
            icon = (ImageView) view.findViewById(R.id.instabug_icon);
        }
    }
}
