/*
 * Sets "app_version" from VideoAppModule when the object is built, but only if the reporter is
 * ready; otherwise the value stays unset.
 */
package com.elrorel.kik.analytics.properties.common;

import com.elrorel.kik.VideoAppModule;
import com.elrorel.kik.analytics.properties.primitives.StringProperty;

public class AppVersion extends StringProperty {

    private AppVersion(boolean required) {
        super("app_version", required);
        if (VideoAppModule.isReporterReady()) {
            mValue = VideoAppModule.appVersion();
        }
    }
}
