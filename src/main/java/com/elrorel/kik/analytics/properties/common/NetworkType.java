/*
 * Sets "network_type" to the name of NetworkingUtils' current network type when the object is
 * built, and only if the reporter is ready.
 */
package com.elrorel.kik.analytics.properties.common;

import com.elrorel.kik.VideoAppModule;
import com.elrorel.kik.analytics.properties.primitives.StringProperty;
import com.elrorel.kik.utils.NetworkingUtils;

public class NetworkType extends StringProperty {

    private NetworkType(boolean required) {
        super("network_type", required);
        if (VideoAppModule.isReporterReady()) {
            mValue = NetworkingUtils.getNetworkType().getName();
        }
    }
}
