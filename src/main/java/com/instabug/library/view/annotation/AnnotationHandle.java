/*
 * Draws a filled circle of radius 18 at the set position in the paint's colour, and tests touches
 * against it.
 */
package com.instabug.library.view.annotation;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

/**
 * A round handle drawn on a selected annotation's end points.
 */
public class AnnotationHandle {

    private static final float RADIUS = 18;
    private final PointF position = new PointF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public void setPosition(PointF point) {
        position.set(point);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void draw(Canvas canvas) {
        canvas.drawCircle(position.x, position.y, RADIUS, paint);
    }

    public boolean contains(float x, float y) {
        float dx = x - position.x;
        float dy = y - position.y;
        // The hit area is twice the drawn radius: dx 30 and dy 0 give 900, within 1296 (36
        // squared), so the touch counts.
        return dx * dx + dy * dy <= RADIUS * RADIUS * 4;
    }
}
