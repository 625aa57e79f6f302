/*
 * Declares the push-notification lifecycle events (show, tap, dismiss, timeout) and creates their
 * builders through BuilderGenerator. Each builder extends the conference builder and adds
 * notification type, id, sound file name and a vibrate-only flag, each bound to a property class
 * through @PropertySetter. The static sound file name is not read anywhere in this file.
 */
package com.elrorel.kik.analytics.group.conference;

import com.elrorel.kik.analytics.BuilderGenerator;
import com.elrorel.kik.analytics.annotations.PropertySetter;
import com.elrorel.kik.analytics.properties.common.NotificationId;
import com.elrorel.kik.analytics.properties.common.NotificationType;
import com.elrorel.kik.analytics.properties.notification.Sound;
import com.elrorel.kik.analytics.properties.notification.Vibrate;

public enum NotificationEvents {

    PUSHNOTIF_SHOW("pushnotif_show"),
    PUSHNOTIF_TAP("pushnotif_tap"),
    PUSHNOTIF_DISSMISS("pushnotif_dissmiss"),
    PUSHNOTIF_TIMEOUT("pushnotif_timeout");

    /**
     * Public, static and non-final, so any code can reassign it; the per-event sound is set
     * separately through notificationSoundFileName.
     */
    public static String VIDEO_NOTIFICATION_CUSTOM_SOUND_FILE_NAME = "1.wav";

    private final String mEventName;

    private NotificationEvents(String eventName) {
        mEventName = eventName;
    }

    public final <T extends Builder> Builder<T> builder() {
        return BuilderGenerator.generate(mEventName, Builder.class);
    }

    /**
     * Inherits every conference setter, so a notification event can carry conference context along
     * with its own notification fields.
     */
    public static interface Builder<T extends Builder> extends ConferenceEvents.Builder<T> {
        @PropertySetter(NotificationType.class)
        T notificationType(String type);

        @PropertySetter(NotificationId.class)
        T notificationId(String id);

        /**
         * The method name says file name, but the value is stored under the Sound property class.
         */
        @PropertySetter(Sound.class)
        T notificationSoundFileName(String soundFileName);

        @PropertySetter(Vibrate.class)
        T isVibratingOnly(Boolean vibratingOnly);
    }

}
