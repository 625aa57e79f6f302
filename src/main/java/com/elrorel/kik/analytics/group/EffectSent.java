/*
 * One event, a camera effect being sent, whose builder adds the chosen effect as a string.
 */
package com.elrorel.kik.analytics.group;

import com.elrorel.kik.analytics.BuilderGenerator;
import com.elrorel.kik.analytics.annotations.PropertySetter;
import com.elrorel.kik.analytics.properties.conference.Effect;

public enum EffectSent {
    CAMEFFECTS_SETEFFECT_SEND("cameffects_seteffect_send"),
    ;

    private final String mEventName;

    private EffectSent(String eventName) {
        mEventName = eventName;
    }

    public final <T extends Builder> Builder<T> builder() {
        return BuilderGenerator.generate(mEventName, Builder.class);
    }

    /**
     * Marked required by the PropertySetter default.
     */
    public static interface Builder<T extends Builder> extends IGroupBuilder<T> {
        @PropertySetter(Effect.class)
        T effect(String effect);
    }
}
