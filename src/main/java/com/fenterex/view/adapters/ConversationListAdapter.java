/*
 * Fills a conversation list with two-line rows. getView reuses or inflates the platform's two-line
 * item layout, titles the row with the roster contact of the conversation's owner, and shows the
 * latest displayable message's text on the second line. Positions double as item ids. Of the
 * constructor's arguments, only the context, the roster and the list are kept.
 */
package com.fenterex.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenterex.cache.KikVolleyImageLoader;
import com.zenlafen.stock.Mixpanel;

import java.util.ArrayList;
import java.util.List;

import kik.core.datatypes.Contact;
import kik.core.datatypes.Message;
import kik.core.datatypes.MessageList;
import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.GroupStore;
import kik.core.interfaces.KeyValueStore;
import kik.core.interfaces.RosterStore;

/**
 * One row per conversation: the other side's name and the latest message shown in the chat. The
 * items are the MessageList objects themselves.
 */
public class ConversationListAdapter extends BaseAdapter {

    private final Context context;
    private final RosterStore roster;
    private List<MessageList> conversations;

    /**
     * The image loader, group store, key value store, metrics and experiments are the row's
     * collaborators for avatars and badges; the last three (listeners) may be null.
     */
    public ConversationListAdapter(Context context, List<MessageList> conversations, KikVolleyImageLoader imageLoader,
            RosterStore roster, GroupStore groups, KeyValueStore images, Mixpanel metrics,
            ExperimentManager experiments, Object clickListener, Object longClickListener, Object selection) {
        this.context = context;
        this.roster = roster;
        // Going through setConversations turns a null list into an empty one from the start.
        setConversations(conversations);
    }

    /**
     * The caller's list is kept as given, without a copy, so later changes to it appear on the
     * next redraw; null becomes an empty list.
     */
    public void setConversations(List<MessageList> conversations) {
        this.conversations = conversations == null ? new ArrayList<MessageList>() : conversations;
    }

    @Override
    public int getCount() {
        return conversations.size();
    }

    @Override
    public MessageList getItem(int position) {
        return conversations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused without inflating. It always has the same two-line layout,
        // because this adapter keeps the single view type that BaseAdapter reports by default.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        MessageList conversation = getItem(position);
        // With no roster, or an owner the roster does not know, the raw owner id becomes the row's
        // title.
        Contact contact = roster == null ? null : roster.getContactOrNull(conversation.getOwnerId(), false);
        String name = contact == null ? null : contact.getDisplayName();
        ((TextView) row.findViewById(android.R.id.text1)).setText(name != null ? name : conversation.getOwnerId());
        // With no displayable message the second line is set to empty text, so a recycled row does
        // not keep the previous conversation's preview.
        Message latest = conversation.getLatestDisplayable();
        ((TextView) row.findViewById(android.R.id.text2)).setText(latest == null ? "" : latest.getText());
        return row;
    }
}
