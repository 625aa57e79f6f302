/*
 * Camera effect hint shown and dismissed events; builder() makes the event's builder from its name
 * and the Builder interface.
 */
package com.elrorel.kik.analytics.group;

import com.elrorel.kik.analytics.BuilderGenerator;
import com.elrorel.kik.analytics.annotations.PropertySetter;
import com.elrorel.kik.analytics.properties.misc.HintCount;

public enum EffectHint {
    EFFECT_HINT_SHOW("cameffects_hint_show"),
    EFFECT_HINT_DISMISS("cameffects_hint_dismiss"),
    ;

    private final String mEventName;

    private EffectHint(String eventName) {
        mEventName = eventName;
    }

    public final <T extends Builder> Builder<T> builder() {
        return BuilderGenerator.generate(mEventName, Builder.class);
    }

    /**
     * Adds a required hint count setter on top of the group builder's properties.
     */
    public static interface Builder<T extends Builder> extends IGroupBuilder<T> {
        @PropertySetter(HintCount.class)
        T setHintCount(int hintCount);
    }
}
