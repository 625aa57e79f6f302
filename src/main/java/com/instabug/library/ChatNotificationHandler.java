/*
 * Posts one notification for a batch of new chat messages, built from the last message in the list
 * and showing the batch size. A tap opens InstabugFeedbackActivity on that message's chat. A
 * single fixed id means each call replaces the previous notification and cancelNotification
 * removes it.
 */
package com.instabug.library;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.instabug.library.messaging.model.Message;

import java.util.List;

/**
 * The notification of the team's new chat messages; a tap opens the chats.
 */
public final class ChatNotificationHandler {

    private static final int NOTIFICATION_ID = 0x1b5;
    private static final String CHANNEL = "instabug_chats";
    /**
     * Lazily created singleton; getInstance is synchronized, so two threads can't create two
     * instances.
     */
    private static ChatNotificationHandler instance;

    public static synchronized ChatNotificationHandler getInstance() {
        if (instance == null) {
            instance = new ChatNotificationHandler();
        }
        return instance;
    }

    public final void showNotification(Context context, List<Message> messages) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist from API 26; creating one with an id that already exists
        // doesn't add a second channel.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL,
                    context.getString(R.string.instabug_str_chat_title), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // messages must not be empty: an empty list makes this throw IndexOutOfBoundsException.
        Message last = messages.get(messages.size() - 1);
        Intent open = new Intent(context, InstabugFeedbackActivity.class)
                .putExtra(InstabugFeedbackActivity.EXTRA_CHAT_ID, last.getChatId())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_UPDATE_CURRENT swaps the newest chat id's extras into the reused request code 0;
        // the NEW_TASK flag on the intent is needed because the context may not be an activity.
        PendingIntent pending = PendingIntent.getActivity(context, 0, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.drawable.instabug_ic_send)
                .setContentTitle(last.getSenderName() != null ? last.getSenderName() : context.getString(R.string.instabug_str_chat_title))
                .setContentText(last.getBody())
                .setNumber(messages.size())
                .setAutoCancel(true)
                .setContentIntent(pending);
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    public final void cancelNotification(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
    }
}
