package com.instabug.library.view.annotation.util;

import android.graphics.PointF;

public final class GeometryUtils {

    /**
     * The direction in degrees of the vector from (x2, y2) to (x1, y1). Example: (28, 14) and
     * (0, 14) give 0.
     */
    public static float angleBetween(float x1, float y1, float x2, float y2) {
        return (float) Math.toDegrees(Math.atan2(y1 - y2, x1 - x2));
    }

    /**
     * The point at the distance from the origin in the direction of the angle in degrees.
     */
    public static PointF offsetPoint(float distance, float angle, PointF origin) {
        double radians = Math.toRadians(angle);
        return new PointF((float) (origin.x + distance * Math.cos(radians)),
                (float) (origin.y + distance * Math.sin(radians)));
    }
}
