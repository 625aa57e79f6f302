/*
 * Declares the voice-message events that report which effect was applied (preview play, send,
 * preview trashed) and creates their builders through BuilderGenerator, keyed by each constant's
 * wire name.
 */
package com.elrorel.kik.analytics.group;

import com.elrorel.kik.analytics.BuilderGenerator;
import com.elrorel.kik.analytics.annotations.PropertySetter;
import com.elrorel.kik.analytics.properties.conference.Effect;

public enum VoiceMessageEffectEvents {

    VOICEMESSAGE_PREVIEW_PLAY("voicemessage_preview_play"),
    VOICEMESSAGE_SEND("voicemessage_send"),
    VOICEMESSAGE_PREVIEW_TRASHED("voicemessage_preview_trashed");

    private final String mEventName;

    private VoiceMessageEffectEvents(String eventName) {
        mEventName = eventName;
    }

    public final <T extends Builder> Builder<T> builder() {
        return BuilderGenerator.generate(mEventName, Builder.class);
    }

    /**
     * Extends the length builder, so these events can carry both effect and messageLength; each
     * setter returns T, which lets a caller chain calls and still get a subinterface type back.
     */
    public static interface Builder<T extends Builder> extends VoiceMessageLengthEvent.Builder<T> {
        @PropertySetter(Effect.class)
        T effect(String effect);
    }
}
