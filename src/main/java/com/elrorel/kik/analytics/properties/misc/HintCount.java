/*
 * Integer property named "hint_count"; the required flag is passed in, no value set.
 */
package com.elrorel.kik.analytics.properties.misc;

import com.elrorel.kik.analytics.properties.primitives.IntegerProperty;

public class HintCount extends IntegerProperty {
    private HintCount(boolean required) {
        super("hint_count", required);
    }
}
