/*
 * String property named "asset_id"; the required flag is passed in, no value set.
 */
package com.elrorel.kik.analytics.properties.misc;

import com.elrorel.kik.analytics.properties.primitives.StringProperty;

public class AssetId extends StringProperty {
    private AssetId(boolean required) {
        super("asset_id", required);
    }
}
