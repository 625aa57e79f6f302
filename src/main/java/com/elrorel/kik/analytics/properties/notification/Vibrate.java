/*
 * Analytics boolean property "vibrate", set at construction to the opposite of whether the ringer
 * makes sound, as read from the Android AudioManager.
 */
package com.elrorel.kik.analytics.properties.notification;

import android.content.Context;
import android.media.AudioManager;

import com.elrorel.kik.VideoAppModule;
import com.elrorel.kik.analytics.properties.primitives.BooleanProperty;

public class Vibrate extends BooleanProperty {
    private Vibrate(boolean required) {
        super("vibrate", required);
        mValue = !isSoundOn();
    }

    /**
     * Silent and vibrate ringer modes count as sound off and any other mode as sound on; a
     * RuntimeException while reading the ringer leaves soundOn false, so vibrate then becomes
     * true.
     */
    private static boolean isSoundOn() {
        boolean soundOn = false;
        try {
            AudioManager audioManager = (AudioManager) VideoAppModule.context().getSystemService(Context.AUDIO_SERVICE);
            switch (audioManager.getRingerMode()) {
                case AudioManager.RINGER_MODE_SILENT:
                case AudioManager.RINGER_MODE_VIBRATE:
                    soundOn = false;
                    break;
                default:
                    soundOn = true;
                    break;
            }
        } catch (RuntimeException ex) {
        }
        return soundOn;
    }
}
