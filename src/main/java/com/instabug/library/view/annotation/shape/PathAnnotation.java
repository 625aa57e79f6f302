/*
 * Draws a free-hand stroke recorded once at construction and shifts it to wherever its bounds have
 * moved. The constructor copies the path and records its original box in drawnBounds. initBounds
 * seeds an AnnotationBounds from that box, and draw offsets the path by the gap between the
 * bounds' top-left and the box's top-left. Hit tests and moves use only the bounds, and no points
 * or handles are drawn.
 */
package com.instabug.library.view.annotation.shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.instabug.library.view.annotation.AnnotationBounds;
import com.instabug.library.view.annotation.AnnotationHandle;

/**
 * A free-hand stroke, drawn as the user drew it and moved with its bounds.
 */
public final class PathAnnotation extends Annotation {

    private final Path path;
    private final RectF drawnBounds = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PathAnnotation(Path path, int color, float strokeWidth) {
        super(color, strokeWidth);
        // Copying keeps later changes to the caller's path out of this stroke.
        this.path = new Path(path);
        this.path.computeBounds(drawnBounds, true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public final void initBounds(AnnotationBounds bounds) {
        bounds.set(drawnBounds);
    }

    @Override
    public final void draw(Canvas canvas, AnnotationBounds bounds, AnnotationBounds clipBounds) {
        // A fresh copy on each draw leaves the recorded path untouched, so the offset is always
        // measured from the original position.
        Path moved = new Path(path);
        Matrix matrix = new Matrix();
        // Only the top-left is used, so the stroke moves but never scales: bounds at (30, 40) with
        // drawnBounds at (10, 10) shift it by (20, 30), whatever the bounds' size.
        matrix.setTranslate(bounds.left - drawnBounds.left, bounds.top - drawnBounds.top);
        moved.transform(matrix);
        canvas.drawPath(moved, paint);
    }

    @Override
    public final boolean hitTest(PointF event, AnnotationBounds bounds) {
        // The whole box counts, so a point in an empty part of the stroke's box is a hit.
        return bounds.contains(event.x, event.y);
    }

    @Override
    public final void copyTo(AnnotationBounds source, AnnotationBounds copy, boolean newId) {
        copy.copyFrom(source);
    }

    @Override
    public final void drawPoints(Canvas canvas, PointF topLeft, PointF topRight, PointF bottomLeft, PointF bottomRight) {
    }

    @Override
    public final void drawHandles(Canvas canvas, AnnotationBounds bounds, AnnotationHandle[] handles) {
    }

    @Override
    public final void translate(AnnotationBounds bounds, AnnotationBounds reference, int xOffset, int yOffset) {
        // Offsets are applied to reference, not to the current bounds, so repeated calls do not
        // add up: reference left 10 with xOffset 5 gives left 15 each time.
        bounds.set(reference.left + xOffset, reference.top + yOffset, reference.right + xOffset, reference.bottom + yOffset);
    }
}
