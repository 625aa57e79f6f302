/*
 * String property named "permission_type"; required flag passed in, no value set here.
 */
package com.elrorel.kik.analytics.properties.misc;

import com.elrorel.kik.analytics.properties.primitives.StringProperty;

public class PermissionType extends StringProperty {
    private PermissionType(boolean required) {
        super("permission_type", required);
    }
}
