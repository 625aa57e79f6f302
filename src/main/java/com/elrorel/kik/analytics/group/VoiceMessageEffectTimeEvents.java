/*
 * Declares the single preview-pause event, whose builder from BuilderGenerator adds the time
 * played on top of the effect and length properties already offered by the effect builder.
 */
package com.elrorel.kik.analytics.group;

import com.elrorel.kik.analytics.BuilderGenerator;
import com.elrorel.kik.analytics.annotations.PropertySetter;
import com.elrorel.kik.analytics.properties.misc.TimePlayed;

public enum VoiceMessageEffectTimeEvents {
    
    VOICEMESSAGE_PREVIEW_PAUSE("voicemessage_preview_pause");

    private final String mEventName;

    private VoiceMessageEffectTimeEvents(String eventName) {
        mEventName = eventName;
    }

    public final <T extends Builder> Builder<T> builder() {
        return BuilderGenerator.generate(mEventName, Builder.class);
    }

    public static interface Builder<T extends Builder> extends VoiceMessageEffectEvents.Builder<T> {
        @PropertySetter(TimePlayed.class)
        T timePlayed(Float timePlayed);
       
    }
}
