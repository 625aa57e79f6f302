/*
 * String property named "effect"; the required flag is passed in and no value set.
 */
package com.elrorel.kik.analytics.properties.conference;

import com.elrorel.kik.analytics.properties.primitives.StringProperty;

public class Effect extends StringProperty {
    private Effect(boolean required) {
        super("effect", required);
    }
}
