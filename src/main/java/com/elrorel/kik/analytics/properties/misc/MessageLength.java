/*
 * Analytics float property "message_length" with no default; it stays null until setValue is
 * called.
 */
package com.elrorel.kik.analytics.properties.misc;

import com.elrorel.kik.analytics.properties.primitives.FloatProperty;

public class MessageLength extends FloatProperty {
    private MessageLength(boolean required) {
        super("message_length", required);
    }
}
