/*
 * Draws a straight annotation between two endpoints and adds a two-stroke head at the end point
 * only when text is "arrow". Endpoints and bounds feed each other: setStart, setEnd and hitTest
 * write the points into the bounds and record which edge each point lies on. draw reads those
 * edges back into the points, so a translated or resized bounds moves the line on the next draw.
 * Hits are tested against a band around the segment, and the two handles follow the endpoints.
 */
package com.instabug.library.view.annotation.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;

import com.instabug.library.view.annotation.AnnotationBounds;
import com.instabug.library.view.annotation.AnnotationHandle;
import com.instabug.library.view.annotation.util.GeometryUtils;

public final class ArrowAnnotation extends Annotation {
    private final Paint paint;

    private final PointF start;
    private final PointF end;

    String text;

    public ArrowAnnotation(PointF start, PointF end, int color, float strokeWidth) {
        super(color, strokeWidth);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        // The given PointF objects are kept, not copied, and draw and the setters change them in
        // place.
        this.start = start;
        this.end = end;
    }

    public final void setText(String text) {
        this.text = text;
    }

    @Override
    public final void draw(Canvas canvas, AnnotationBounds bounds, AnnotationBounds clipBounds) {
        // An endpoint coordinate moves only when its anchor holds one of the two listed values;
        // otherwise it keeps its current value.
        if (bounds.startHorizontal == AnnotationBounds.HorizontalAnchor.RIGHT) {
            start.x = bounds.right;
        } else if (bounds.startHorizontal == AnnotationBounds.HorizontalAnchor.LEFT) {
            start.x = bounds.left;
        }
        if (bounds.startVertical == AnnotationBounds.VerticalAnchor.TOP) {
            start.y = bounds.top;
        } else if (bounds.startVertical == AnnotationBounds.VerticalAnchor.BOTTOM) {
            start.y = bounds.bottom;
        }
        if (bounds.endHorizontal == AnnotationBounds.HorizontalAnchor.RIGHT) {
            end.x = bounds.right;
        } else if (bounds.endHorizontal == AnnotationBounds.HorizontalAnchor.LEFT) {
            end.x = bounds.left;
        }
        if (bounds.endVertical == AnnotationBounds.VerticalAnchor.TOP) {
            end.y = bounds.top;
        } else if (bounds.endVertical == AnnotationBounds.VerticalAnchor.BOTTOM) {
            end.y = bounds.bottom;
        }

        Path path = new Path();
        float angle = GeometryUtils.angleBetween(end.x, end.y, start.x, start.y);
        // Head strokes are 60 units long, set at 225 and 135 degrees from the angle between the
        // endpoints, and both meet at end.
        PointF left = GeometryUtils.offsetPoint(60, angle + 225, end);
        PointF right = GeometryUtils.offsetPoint(60, angle + 135, end);

        path.moveTo(start.x, start.y);
        path.lineTo(end.x, end.y);
        if ("arrow".equals(text)) {
            path.moveTo(left.x, left.y);
            path.lineTo(end.x, end.y);
            path.lineTo(right.x, right.y);
        }

        canvas.drawPath(path, paint);
    }

    @Override
    public final boolean hitTest(PointF event, AnnotationBounds bounds) {
        // Bounds are rewritten from the current endpoints before testing, so any change made only
        // to the bounds since the last draw is overwritten.
        updateBounds(bounds);

        float angle = GeometryUtils.angleBetween(end.x, end.y, start.x, start.y);
        // The corners sit 60 units on either side of the line at each endpoint, which makes a band
        // 120 wide that does not extend past the ends.
        PointF topLeft = GeometryUtils.offsetPoint(60, angle + 90, start);
        PointF topRight = GeometryUtils.offsetPoint(60, angle + 270, start);
        PointF bottomRight = GeometryUtils.offsetPoint(60, angle + 270, end);
        PointF bottomLeft = GeometryUtils.offsetPoint(60, angle + 90, end);

        Region region = new Region();
        RectF rectF = new RectF();
        Path path = new Path();
        path.moveTo(topLeft.x, topLeft.y);
        path.lineTo(topRight.x, topRight.y);
        path.lineTo(bottomRight.x, bottomRight.y);
        path.lineTo(bottomLeft.x, bottomLeft.y);
        path.close();
        path.computeBounds(rectF, true);
        // The clip is the band's own bounding box, so the region covers the whole band. The touch
        // point is truncated to whole pixels.
        region.setPath(path,
                new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));
        return region.contains((int) event.x, (int) event.y);
    }

    @Override
    public final void copyTo(AnnotationBounds source, AnnotationBounds copy, boolean newId) {
        // Only the bounds are copied; the endpoints and newId are not used.
        copy.copyFrom(source);
    }

    public final void setStart(float x, float y, AnnotationBounds bounds) {
        start.set(x, y);
        updateBounds(bounds);
    }

    public final void setEnd(float x, float y, AnnotationBounds bounds) {
        end.set(x, y);
        updateBounds(bounds);
    }

    private void updateBounds(AnnotationBounds bounds) {
        // Equal coordinates take the else branch and treat start as right or bottom. For example,
        // start (50, 200) and end (10, 20) give left 10, right 50, top 20 and bottom 200, with
        // start anchored RIGHT and BOTTOM and end anchored LEFT and TOP.
        if (start.x < end.x) {
            bounds.left = start.x;
            bounds.right = end.x;
            bounds.startHorizontal = AnnotationBounds.HorizontalAnchor.LEFT;
            bounds.endHorizontal = AnnotationBounds.HorizontalAnchor.RIGHT;
        } else {
            bounds.right = start.x;
            bounds.left = end.x;
            bounds.startHorizontal = AnnotationBounds.HorizontalAnchor.RIGHT;
            bounds.endHorizontal = AnnotationBounds.HorizontalAnchor.LEFT;
        }
        if (start.y < end.y) {
            bounds.top = start.y;
            bounds.bottom = end.y;
            bounds.startVertical = AnnotationBounds.VerticalAnchor.TOP;
            bounds.endVertical = AnnotationBounds.VerticalAnchor.BOTTOM;
        } else {
            bounds.bottom = start.y;
            bounds.top = end.y;
            bounds.startVertical = AnnotationBounds.VerticalAnchor.BOTTOM;
            bounds.endVertical = AnnotationBounds.VerticalAnchor.TOP;
        }
    }

    @Override
    public final void drawPoints(Canvas canvas, PointF topLeft, PointF topRight, PointF bottomLeft,
            PointF bottomRight) {
    }

    @Override
    public final void drawHandles(Canvas canvas, AnnotationBounds bounds, AnnotationHandle[] handles) {
        int color = paint.getColor();
        // Needs at least two handles: the first follows start and the second follows end, both in
        // the line's colour.
        handles[0].setPosition(start);
        handles[1].setPosition(end);
        for (int n = 0; n < 2; n++) {
            handles[n].setColor(color);
            handles[n].draw(canvas);
        }
    }

    @Override
    public final void translate(AnnotationBounds bounds, AnnotationBounds reference, int xOffset,
            int yOffset) {
        // Only the bounds move; the endpoints follow at the next draw through their anchors.
        bounds.left = reference.left + xOffset;
        bounds.top = reference.top + yOffset;
        bounds.right = reference.right + xOffset;
        bounds.bottom = reference.bottom + yOffset;
    }
}
