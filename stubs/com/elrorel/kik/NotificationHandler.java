// Stand-in for the video SDK's notification bookkeeping: per notification type, the last shown id
// and conversation, until that type is dismissed.
package com.elrorel.kik;

import java.util.HashMap;
import java.util.Map;

public class NotificationHandler {
    private final Map<String, String> lastIds = new HashMap<>();
    private final Map<String, Conversation> lastConversations = new HashMap<>();

    public synchronized void onNotificationShown(String type, String id, Conversation conversation) {
        lastIds.put(type, id);
        lastConversations.put(type, conversation);
    }

    public synchronized void onNotificationDismissed(String type) {
        lastIds.remove(type);
        lastConversations.remove(type);
    }

    public synchronized String getLastNotificationIdShown(String type) {
        return lastIds.get(type);
    }

    public synchronized Conversation getLastConversationShown(String type) {
        return lastConversations.get(type);
    }
}
