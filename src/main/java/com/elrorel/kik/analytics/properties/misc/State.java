/*
 * String property named "state"; required flag passed in, no value set here.
 */
package com.elrorel.kik.analytics.properties.misc;

import com.elrorel.kik.analytics.properties.primitives.StringProperty;

public class State extends StringProperty {
    private State(boolean required) {
        super("state", required);
    }
}
