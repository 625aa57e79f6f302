package com.fenterex.storage;

import com.google.common.base.Predicate;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kik.core.datatypes.MessageList;
import kik.core.interfaces.IConversation;

/**
 * The user's chats as jids, most recent first.
 */
public class ChatStorage
{
    private final IConversation conversations;

    @Inject
    public ChatStorage(IConversation conversations)
    {
        this.conversations = conversations;
    }

    /** The jids of the recent chats that the filter keeps, most recent first. */
    public List<String> findJids(Predicate<? super String> filter)
    {
        List<String> jids = new ArrayList<>();
        for (MessageList chat : conversations.getRecentChats()) {
            String jid = chat.getOwnerId();
            if (jid != null && !jids.contains(jid) && (filter == null || filter.apply(jid))) {
                jids.add(jid);
            }
        }
        return jids;
    }
}
