/*
 * String property named "channel"; required flag passed in, no value set here.
 */
package com.elrorel.kik.analytics.properties.misc;

import com.elrorel.kik.analytics.properties.primitives.StringProperty;

public class Channel extends StringProperty {
    private Channel(boolean required) {
        super("channel", required);
    }
}
