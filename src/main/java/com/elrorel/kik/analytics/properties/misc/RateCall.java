/*
 * Integer property named "rate_call"; the required flag is passed in, no value set.
 */
package com.elrorel.kik.analytics.properties.misc;

import com.elrorel.kik.analytics.properties.primitives.IntegerProperty;

public class RateCall extends IntegerProperty {
    private RateCall(boolean required) {
        super("rate_call", required);
    }
}
