/*
 * Hands the two chat ids carried by the "local_chat_triggered" broadcast to the Listener given at
 * construction. InstabugMessageUploaderService sends this broadcast through LocalBroadcastManager
 * after it renames a chat.
 */
package com.instabug.library.messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the local "local_chat_triggered" broadcast: the backend gave an offline chat its id.
 */
public class ChatReceiver extends BroadcastReceiver {

    public static final String ACTION = "local_chat_triggered";
    public static final String EXTRA_OLD_CHAT_ID = "old_chat_id";
    public static final String EXTRA_NEW_CHAT_ID = "new_chat_id";

    public interface Listener {
        void onChatTriggered(String oldChatId, String newChatId);
    }

    private final Listener listener;

    public ChatReceiver(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Either id is null when its extra is missing, and both are passed on unchecked.
        listener.onChatTriggered(intent.getStringExtra(EXTRA_OLD_CHAT_ID), intent.getStringExtra(EXTRA_NEW_CHAT_ID));
    }
}
