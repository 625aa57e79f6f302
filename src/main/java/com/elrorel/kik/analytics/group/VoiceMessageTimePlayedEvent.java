/*
 * Declares the pause event for ordinary voice-message playback, whose builder records how much of
 * the message was played along with its length.
 */
package com.elrorel.kik.analytics.group;

import com.elrorel.kik.analytics.BuilderGenerator;
import com.elrorel.kik.analytics.annotations.PropertySetter;
import com.elrorel.kik.analytics.properties.misc.TimePlayed;

public enum VoiceMessageTimePlayedEvent {

    VOICE_MESSAGE_PAUSE("voicemessage_pause");

    private final String mEventName;

    private VoiceMessageTimePlayedEvent(String eventName) {
        mEventName = eventName;
    }

    public final <T extends Builder> Builder<T> builder() {
        return BuilderGenerator.generate(mEventName, Builder.class);
    }

    /**
     * Declares the same timePlayed setter as VoiceMessageEffectTimeEvents.Builder, but it extends
     * the length builder rather than the effect builder, so this event offers no effect setter.
     */
    public static interface Builder<T extends Builder> extends VoiceMessageLengthEvent.Builder<T> {
        @PropertySetter(TimePlayed.class)
        T timePlayed(Float timePlayed);

    }
}
