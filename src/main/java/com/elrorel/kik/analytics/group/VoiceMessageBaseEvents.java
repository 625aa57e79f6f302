/*
 * Declares three voice-message analytics events and hands out a builder for each, produced by
 * BuilderGenerator from the event's wire name and a Builder interface that adds no setters of its
 * own to IGroupBuilder.
 */
package com.elrorel.kik.analytics.group;

import com.elrorel.kik.analytics.BuilderGenerator;

public enum VoiceMessageBaseEvents {
    
    VOICEMESSAGE_HINT_SHOW("voicemessage_hint_show"),
    VOICEMESSAGE_RECORD_LONGPRESS("voicemessage_record_longpress"),
    VOICEMESSAGE_EFFECTSHINT_SHOW("voicemessage_effectshint_show");

    private final String mEventName;

    private VoiceMessageBaseEvents(String eventName) {
        mEventName = eventName;
    }

    public final <T extends Builder> Builder<T> builder() {
        return BuilderGenerator.generate(mEventName, Builder.class);
    }

    /**
     * Root of the voice-message builder chain: the length, effect and time-played builders all
     * extend this one, so the other voice-message builders inherit whatever IGroupBuilder offers.
     */
    public static interface Builder<T extends Builder> extends IGroupBuilder<T> {

    }
}
