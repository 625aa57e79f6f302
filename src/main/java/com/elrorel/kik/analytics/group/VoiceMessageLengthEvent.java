/*
 * Declares the voice-message play event and returns a BuilderGenerator builder that can attach the
 * message length, tagged with the MessageLength property class.
 */
package com.elrorel.kik.analytics.group;

import com.elrorel.kik.analytics.BuilderGenerator;
import com.elrorel.kik.analytics.annotations.PropertySetter;
import com.elrorel.kik.analytics.properties.misc.MessageLength;

public enum VoiceMessageLengthEvent {

    VOICEMESSAGE_PLAY("voicemessage_play");

    private final String mEventName;

    private VoiceMessageLengthEvent(String eventName) {
        mEventName = eventName;
    }

    public final <T extends Builder> Builder<T> builder() {
        return BuilderGenerator.generate(mEventName, Builder.class);
    }

    /**
     * Sits between the base builder and the effect and time-played builders, so every builder
     * further down the chain inherits messageLength.
     */
    public static interface Builder<T extends Builder> extends VoiceMessageBaseEvents.Builder<T> {
        @PropertySetter(MessageLength.class)
        T messageLength(Float length);
    }
}
