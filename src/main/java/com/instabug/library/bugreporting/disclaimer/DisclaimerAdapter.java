/*
 * Supplies list rows that show each collected report entry as a key and a value, from the list
 * DisclaimerItems.buildItems returns when the adapter is created. getView inflates a row layout
 * only when it gets no recycled view, and keeps the row's two text views in a ViewHolder tag, so
 * later binds only reset the text. Underlined entries show just their key, underlined, with an
 * empty value; other entries show the key and value side by side.
 */
package com.instabug.library.bugreporting.disclaimer;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.instabug.library.R;

import java.util.ArrayList;

/**
 * The Disclaimer adapter.
 */
public final class DisclaimerAdapter extends BaseAdapter {

    private ArrayList<DisclaimerItem> items;
    private Context context;

    /**
     * Instantiates a new Disclaimer adapter.
     *
     * @param context the context
     */
    public DisclaimerAdapter(Context context) {
        this.context = context;
        // The list is built once here, so changes to the bug state made later only show up in a
        // new adapter.
        this.items = DisclaimerItems.buildItems();
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return itemAt(position);
    }

    /**
     * Item at disclaimer item.
     *
     * @param position the position
     * @return the disclaimer item
     */
    public final DisclaimerItem itemAt(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position serves as the id, which holds because the item list is never changed after
        // construction.
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        DisclaimerItem item = itemAt(position);

        ViewHolder viewHolder;

        // A null view means there is no recycled row to reuse; otherwise the holder stored by
        // setTag is read back, which skips inflation and findViewById.
        if (view == null) {
            viewHolder = new ViewHolder();

            view = LayoutInflater.from(context).inflate(R.layout.instabug_lyt_item_disclaimer, parent, false);

            viewHolder.keyView = (TextView) view.findViewById(R.id.tvKey);
            viewHolder.valueView = (TextView) view.findViewById(R.id.tvValue);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        CharSequence keyText;
        // Starts empty so an underlined row clears any value left on a recycled row that last
        // showed a plain entry.
        String valueText = "";

        String key = item.getKey();

        if (item.isUnderlined()) {
            // The UnderlineSpan covers the whole key, from 0 to its length, with no span flags.
            keyText = new SpannableString(key);
            ((SpannableString) keyText).setSpan(new UnderlineSpan(), 0, ((SpannableString) keyText).length(), 0);
        } else {
            keyText = key;

            // String.valueOf writes a null value as the text "null", but buildItems only keeps
            // items whose value is non-null and non-empty.
            valueText = String.valueOf(item.getValue());
        }
        viewHolder.keyView.setText(keyText);
        viewHolder.valueView.setText(valueText);

        return view;
    }

    private static final class ViewHolder {
        TextView keyView;
        TextView valueView;
    }
}
