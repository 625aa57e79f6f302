package com.elrorel.kik.analytics.properties.common;

import com.elrorel.kik.analytics.properties.primitives.StringProperty;

/**
 * The device's default locale, read when the property is built.
 */
public class Locale extends StringProperty {
    private Locale(boolean required) {
        super("locale", required);
        mValue = java.util.Locale.getDefault().toString();
    }
}
