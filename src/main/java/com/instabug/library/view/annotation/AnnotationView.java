/*
 * Keeps touch input and drawing in the screenshot's own pixels: each touch point is divided by a
 * fit scale, and onDraw multiplies the canvas by the same scale. While a finger is down the stroke
 * grows as a Path drawn on top; on lift the stroke is classified and added to the history as an
 * arrow or path item. Both onDraw and getAnnotatedBitmap draw the history, so the saved image
 * matches what is shown.
 */
package com.instabug.library.view.annotation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.instabug.library.view.annotation.recognition.ShapeClassifier;
import com.instabug.library.view.annotation.recognition.ShapeTypes.ShapeType;
import com.instabug.library.view.annotation.shape.ArrowAnnotation;
import com.instabug.library.view.annotation.shape.PathAnnotation;

/**
 * Shows a screenshot to draw on. A finished stroke that reads as an arrow or a line becomes one;
 * any other stays as drawn. Undo takes back the last.
 */
public class AnnotationView extends View {

    private static final int COLOR = Color.RED;
    private static final float STROKE_WIDTH = 8;

    /**
     * Holds the finished items; onDraw, getAnnotatedBitmap and undo all go through it.
     */
    private final AnnotationHistory history = new AnnotationHistory();
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap image;
    /**
     * Non-null only while a stroke is in progress; finishing or cancelling sets it back to null.
     */
    private Path stroke;
    private PointF strokeStart;

    public AnnotationView(Context context) {
        this(context, null);
    }

    public AnnotationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokePaint.setColor(COLOR);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(STROKE_WIDTH);
    }

    public void setImageBitmap(Bitmap bitmap) {
        image = bitmap;
        invalidate();
    }

    public AnnotationHistory getHistory() {
        return history;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PointF point = toImage(event.getX(), event.getY());
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                stroke = new Path();
                stroke.moveTo(point.x, point.y);
                strokeStart = point;
                break;
            case MotionEvent.ACTION_MOVE:
                if (stroke != null) {
                    stroke.lineTo(point.x, point.y);
                }
                break;
            case MotionEvent.ACTION_UP:
                // A cancelled gesture leaves stroke null, so its later moves and lift are ignored.
                if (stroke != null) {
                    stroke.lineTo(point.x, point.y);
                    finishStroke(strokeStart, point);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                stroke = null;
                break;
            default:
                break;
        }
        invalidate();
        // Returning true keeps the view receiving the rest of the gesture after ACTION_DOWN.
        return true;
    }

    private void finishStroke(PointF start, PointF end) {
        ShapeClassifier.Result shape = new ShapeClassifier().classify(stroke);
        AnnotationItem item;
        if (shape.type == ShapeType.ARROW || shape.type == ShapeType.LINE) {
            // Arrow and line use only the first and last touch points, dropping the path between
            // them, and only ARROW gets the text.
            ArrowAnnotation arrow = new ArrowAnnotation(new PointF(start.x, start.y), new PointF(end.x, end.y), COLOR, STROKE_WIDTH);
            if (shape.type == ShapeType.ARROW) {
                arrow.setText("arrow");
            }
            item = new AnnotationItem(arrow);
            // The ends are set again after the item exists, since setStart and setEnd write into
            // the item's bounds.
            arrow.setStart(start.x, start.y, item.getBounds());
            arrow.setEnd(end.x, end.y, item.getBounds());
        } else {
            PathAnnotation path = new PathAnnotation(stroke, COLOR, STROKE_WIDTH);
            item = new AnnotationItem(path);
            path.initBounds(item.getBounds());
        }
        history.addPrimary(item);
        // Clearing the stroke stops onDraw from drawing it over the new item.
        stroke = null;
    }

    public void undo() {
        history.undo();
        invalidate();
    }

    /**
     * The screenshot with every annotation drawn on it, at the screenshot's size.
     */
    public Bitmap getAnnotatedBitmap() {
        // Needs a bitmap from setImageBitmap; copying to a mutable ARGB_8888 bitmap leaves the
        // shown screenshot unchanged.
        Bitmap result = image.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        for (AnnotationItem item : history.getAll()) {
            item.draw(canvas);
        }
        return result;
    }

    private float scale() {
        // Before layout or without an image the scale is 1, so touch points pass through
        // unchanged.
        if (image == null || getWidth() == 0 || getHeight() == 0) {
            return 1;
        }
        // The smaller ratio fits the whole screenshot: a 540×1200 view and a 1080×1920 image give
        // min(0.5, 0.625) = 0.5.
        return Math.min(getWidth() / (float) image.getWidth(), getHeight() / (float) image.getHeight());
    }

    private PointF toImage(float x, float y) {
        float scale = scale();
        // With scale 0.5, a touch at (100, 200) lands on screenshot pixel (200, 400).
        return new PointF(x / scale, y / scale);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        float scale = scale();
        canvas.scale(scale, scale);
        if (image != null) {
            // The image is drawn at its own size and the scaled canvas shrinks it, anchored at the
            // top-left corner.
            canvas.drawBitmap(image, null, new Rect(0, 0, image.getWidth(), image.getHeight()), null);
        }
        for (AnnotationItem item : history.getAll()) {
            item.draw(canvas);
        }
        if (stroke != null) {
            canvas.drawPath(stroke, strokePaint);
        }
        // restore undoes the scale pushed after save, so the canvas is left as it came.
        canvas.restore();
    }
}
