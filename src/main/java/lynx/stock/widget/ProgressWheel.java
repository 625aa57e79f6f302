/*
 * Draws a ring whose bar grows clockwise from the top with a progress value, set directly or
 * through a data-bound Observable. setProgress clamps the value and invalidates the view, and
 * onDraw rebuilds the oval from the current size and padding on every pass before drawing the rim
 * and then the bar.
 */
package lynx.stock.widget;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.fenterex.util.ObservableUtils;

import rx.Observable;

/**
 * A ring that fills clockwise from the top as progress goes from 0 to 1.
 */
public class ProgressWheel extends View {

    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Three dp in pixels, so 6 px at density 2; both paints share it, so the bar lies exactly
        // over the rim.
        float stroke = 3 * getResources().getDisplayMetrics().density;
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(stroke);
        rimPaint.setColor(0x40FFFFFF);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(stroke);
        barPaint.setColor(0xFFFFFFFF);
    }

    @BindingAdapter("progress")
    public static void bindProgress(ProgressWheel view, Observable<Float> progress) {
        // The Observable's values are routed to setProgress by ObservableUtils.bind, keyed by the
        // platform progress attribute id.
        ObservableUtils.bind(android.R.attr.progress, view::setProgress, view, progress, 0f);
    }

    /** Progress from 0 (empty) to 1 (full); values outside are clamped. */
    public void setProgress(Float progress) {
        float value = progress == null ? 0f : progress;
        // Clamping turns 1.4 into 1 and -0.2 into 0, so the arc never passes a full turn or sweeps
        // backwards.
        this.progress = Math.max(0f, Math.min(1f, value));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the oval's edge, so a 6 px stroke pulls the oval in 3 px on
        // each side to keep it inside the padding.
        float inset = barPaint.getStrokeWidth() / 2;
        oval.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        canvas.drawArc(oval, 0, 360, false, rimPaint);
        // Angle 0 is at three o'clock, so -90 starts at the top; progress 0.25 sweeps 90 degrees
        // to the right side.
        canvas.drawArc(oval, -90, 360 * progress, false, barPaint);
    }
}
