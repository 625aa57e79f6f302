/*
 * Enum-valued string property named "direction" that accepts any EnumStringValue.
 */
package com.elrorel.kik.analytics.properties.misc;

import com.elrorel.kik.analytics.properties.primitives.EnumStringProperty;

public class SwipeDirection extends EnumStringProperty<EnumStringProperty.EnumStringValue> {
    private SwipeDirection(boolean required) {
        super("direction", required);
    }

    /**
     * Only hands the value to EnumStringProperty's setValue.
     */
    @Override
    public void setValue(EnumStringProperty.EnumStringValue value) {
        super.setValue(value);
    }
}
