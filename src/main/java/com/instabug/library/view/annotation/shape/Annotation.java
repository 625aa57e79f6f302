/*
 * Base type for a mark drawn on a screenshot canvas whose position lives in a separate
 * AnnotationBounds: subclasses draw, hit-test, copy and move themselves against bounds passed in
 * on each call, so an instance keeps only its fixed color and stroke width.
 */
package com.instabug.library.view.annotation.shape;

import android.graphics.Canvas;
import android.graphics.PointF;

import com.instabug.library.view.annotation.AnnotationBounds;
import com.instabug.library.view.annotation.AnnotationHandle;

/**
 * A mark drawn on a screenshot, placed by its bounds.
 */
public abstract class Annotation {

    protected final int color;
    protected final float strokeWidth;

    public Annotation(int color, float strokeWidth) {
        this.color = color;
        this.strokeWidth = strokeWidth;
    }

    public abstract void draw(Canvas canvas, AnnotationBounds bounds, AnnotationBounds clipBounds);

    public abstract boolean hitTest(PointF event, AnnotationBounds bounds);

    /**
     * Whether newId matters is left to each subclass; PathAnnotation ignores it.
     */
    public abstract void copyTo(AnnotationBounds source, AnnotationBounds copy, boolean newId);

    /**
     * Subclasses with no corner markers may leave this empty, as PathAnnotation does.
     */
    public abstract void drawPoints(Canvas canvas, PointF topLeft, PointF topRight, PointF bottomLeft, PointF bottomRight);

    public abstract void drawHandles(Canvas canvas, AnnotationBounds bounds, AnnotationHandle[] handles);

    public abstract void translate(AnnotationBounds bounds, AnnotationBounds reference, int xOffset, int yOffset);
}
