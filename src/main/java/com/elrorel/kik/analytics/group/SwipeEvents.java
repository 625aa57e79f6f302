/*
 * One camera effect swipe event whose direction is one of four Values; setValue starts a builder
 * with the direction already set.
 */
package com.elrorel.kik.analytics.group;

import com.elrorel.kik.analytics.BuilderGenerator;
import com.elrorel.kik.analytics.annotations.PropertySetter;
import com.elrorel.kik.analytics.properties.misc.SwipeDirection;
import com.elrorel.kik.analytics.properties.primitives.EnumStringProperty;

public enum SwipeEvents {
    SWIPE_EVENT("cameffects_effect_swipe");

    private final String mEventName;

    private SwipeEvents(String eventName) {
        mEventName = eventName;
    }

    public final <T extends Builder> Builder<T> builder() {
        return BuilderGenerator.generate(mEventName, Builder.class);
    }

    /**
     * A new builder for this event with the swipe direction set.
     */
    public final Builder setValue(Values direction) {
        // direction returns T, so the result is cast back to the raw Builder, where the caller can
        // add the other properties.
        return (Builder) builder().direction(direction);
    }

    /**
     * Each direction's analytics name is its lowercase word, e.g. LEFT gives "left".
     */
    public enum Values implements EnumStringProperty.EnumStringValue {
        LEFT("left"), RIGHT("right"), UP("up"), DOWN("down");

        private final String mName;

        Values(String name) {
            mName = name;
        }

        @Override
        public String analyticsName() {
            return mName;
        }
    }

    public static interface Builder<T extends Builder> extends IGroupBuilder<T> {
        /**
         * Takes any EnumStringValue, not only Values.
         */
        @PropertySetter(SwipeDirection.class)
        T direction(EnumStringProperty.EnumStringValue direction);
    }
}
