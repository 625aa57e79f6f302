/*
 * String property named "reason"; required flag passed in, no value set here.
 */
package com.elrorel.kik.analytics.properties.misc;

import com.elrorel.kik.analytics.properties.primitives.StringProperty;

public class Reason extends StringProperty {
    private Reason(boolean required) {
        super("reason", required);
    }
}
