/*
 * Binds ChatItem rows to the chat list, inflating a row only when no recycled view is given. The
 * item's Type picks the row text and whether a local image is decoded into the ImageView. A click
 * handler is built for each bind and routes a tap to the Listener by the same Type. release clears
 * the activity and the listener, after which taps do nothing.
 */
package com.instabug.library.messaging;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.instabug.library.R;
import com.instabug.library.messaging.model.ChatItem;

import java.util.List;

/**
 * The rows of a chat: the user's own on the right, the team's on the left. A tap opens a row's
 * image, video or first action link.
 */
public class MessagesAdapter extends BaseAdapter {

    public interface Listener {
        void openVideoPlayer(String localPath);

        void openAttachment(String localPath);

        void openUrl(String link);
    }

    /**
     * The caller's list is held, not copied, and getCount reads its current size.
     */
    private final List<ChatItem> items;
    private Activity activity;
    private Listener listener;

    public MessagesAdapter(List<ChatItem> items, Activity activity, ListView listView, Listener listener) {
        this.items = items;
        this.activity = activity;
        this.listener = listener;
    }

    public List<ChatItem> getItems() {
        return items;
    }

    /**
     * Drops the screen's references; the adapter shows nothing more after.
     */
    public void release() {
        activity = null;
        listener = null;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ChatItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids follow positions, not items.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.instabug_item_message, parent, false);
        }
        final ChatItem item = getItem(position);
        ((LinearLayout) convertView).setGravity(item.isInbound() ? Gravity.END : Gravity.START);
        TextView text = (TextView) convertView.findViewById(R.id.instabug_message_text);
        ImageView image = (ImageView) convertView.findViewById(R.id.instabug_message_image);
        // Hidden first, because a recycled row may still show the image of the item it showed
        // before.
        image.setVisibility(View.GONE);
        if (item.getType() == ChatItem.Type.IMAGE) {
            text.setText(R.string.instabug_str_image);
            if (item.getLocalPath() != null) {
                // The file is decoded on every bind; with no local path the row shows only the
                // label.
                image.setImageBitmap(BitmapFactory.decodeFile(item.getLocalPath()));
                image.setVisibility(View.VISIBLE);
            }
        } else if (item.getType() == ChatItem.Type.AUDIO) {
            text.setText(R.string.instabug_str_audio);
        } else if (item.getType() == ChatItem.Type.VIDEO) {
            text.setText(R.string.instabug_str_video);
        } else {
            text.setText(item.getBody());
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the tap happens, not when the row was bound, so taps
                // after release are ignored.
                if (listener == null) {
                    return;
                }
                if (item.getType() == ChatItem.Type.VIDEO) {
                    listener.openVideoPlayer(item.getLocalPath());
                } else if (item.getType() == ChatItem.Type.IMAGE || item.getType() == ChatItem.Type.AUDIO) {
                    // Prefers the local file and falls back to the remote url; a VIDEO row passes
                    // only the local path.
                    listener.openAttachment(item.getLocalPath() != null ? item.getLocalPath() : item.getUrl());
                } else if (item.getActions() != null && !item.getActions().isEmpty()) {
                    // A text row opens only the first action link; a row with no actions ignores
                    // the tap.
                    listener.openUrl(item.getActions().get(0));
                }
            }
        });
        return convertView;
    }
}
