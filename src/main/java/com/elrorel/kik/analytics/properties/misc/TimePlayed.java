/*
 * Analytics float property "time_played" that has no default and stays null until setValue
 * supplies a value.
 */
package com.elrorel.kik.analytics.properties.misc;

import com.elrorel.kik.analytics.properties.primitives.FloatProperty;

public class TimePlayed extends FloatProperty {
    private TimePlayed(boolean required) {
        super("time_played", required);
    }
}
