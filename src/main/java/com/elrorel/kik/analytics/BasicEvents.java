/*
 * Lists simple events that carry only the common properties. Each constant stores its wire name,
 * and builder() turns that name into a generated builder proxy whose properties come from the
 * annotation on the nested Builder interface.
 */
package com.elrorel.kik.analytics;

import com.elrorel.kik.analytics.annotations.Properties;
import com.elrorel.kik.analytics.properties.ab_tests.AbTests;
import com.elrorel.kik.analytics.properties.carrier.Carrier;
import com.elrorel.kik.analytics.properties.common.AppVersion;
import com.elrorel.kik.analytics.properties.common.Locale;
import com.elrorel.kik.analytics.properties.common.NetworkType;
import com.elrorel.kik.analytics.properties.common.Timestamp;
import com.elrorel.kik.analytics.properties.common.UserId;
import com.elrorel.kik.analytics.properties.device.Device;
import com.elrorel.kik.analytics.properties.os.Os;

/**
 * Enumeration of the basic event types.
 */
public enum BasicEvents {
    APP_LAUNCH("app_launch"),
    CONNECTIVITY_NATIVE_CLIENT_INIT_ATTEMPT("connectivity_native_client_init_attempt"),
    CONNECTIVITY_NATIVE_CLIENT_INIT_SUCCESS("connectivity_native_client_init_success"),
    SETTINGS_AUTOFULLSCREEN_SWITCHON("settings_autofullscreen_switchon"),
    SETTINGS_AUTOFULLSCREEN_SWITCHOFF("settings_autofullscreen_switchoff"),
    ;
    
    /**
     * Name written as event_name in the type section and passed as the event's name, e.g.
     * "app_launch" for APP_LAUNCH.
     */
    private final String mEventName;
    
    private BasicEvents(String name) {
        mEventName = name;
    }
    
    /**
     * Returns a new proxy on each call, so property values set on one builder never leak into
     * another, even for the same constant.
     */
    public final Builder builder() {
        return BuilderGenerator.generate(mEventName, Builder.class);
    }

    /**
     * BuilderGenerator registers every class listed here as required, so create() throws
     * PropertyValueMissingException unless each has a valid value. All constants share this one
     * Builder interface and therefore the same property set.
     */
    @Properties({
        AppVersion.class,
        Carrier.class,
        Device.class,
        Locale.class,
        NetworkType.class,
        Os.class,
        Timestamp.class,
        UserId.class,
        AbTests.class,
    })
    public interface Builder<T extends Builder> extends AnalyticsEvent.Builder<T> {
    }

}
