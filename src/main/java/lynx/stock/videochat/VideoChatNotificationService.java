/*
 * Keeps the app in the foreground during a video chat by showing an ongoing notification that
 * cannot be cleared. Tapping it relaunches the app's own launch activity. Each start command
 * rebuilds and reposts the notification, and destroying the service removes it.
 */
package lynx.stock.videochat;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import lynx.stock.R;
import lynx.stock.notifications.VibrationPatterns;

public class VideoChatNotificationService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound and is only started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Request code 1 with FLAG_UPDATE_CURRENT reuses a matching pending intent and updates its
        // extras rather than creating another.
        PendingIntent intentBack = PendingIntent.getActivity(this, 1, getPackageManager().getLaunchIntentForPackage(getPackageName()), PendingIntent.FLAG_UPDATE_CURRENT);
        Notification newNotification = new NotificationCompat.Builder(this)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(intentBack)
                .setContentTitle(this.getString(R.string.you_are_video_chatting))
                .setContentText(this.getString(R.string.tap_to_return))
                .setSmallIcon(R.drawable.ic_notification_badge)
                .setDefaults(0)
                .setVibrate(VibrationPatterns.getVibrationPattern(false, true))
                .setColor(getResources().getColor(R.color.kik_green))
                .setGroup("lynx.stock.videochat.VideoChatNotification")
                .setGroupSummary(false)
                .setOngoing(true)
                .build();
        // Added after build, so clear-all does not remove it, on top of setOngoing.
        newNotification.flags |= Notification.FLAG_NO_CLEAR;
        // Repeated starts use the same id, so the notification is replaced, not duplicated.
        startForeground(1337, newNotification);
        // The value of Service.START_NOT_STICKY, so the system does not recreate the service after
        // killing it unless it is started again.
        return 2;
    }

    @Override
    public void onDestroy() {
        // The true argument also removes the notification.
        stopForeground(true);
    }

}
