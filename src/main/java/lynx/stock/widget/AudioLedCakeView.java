/*
 * A filled pie that grows clockwise from twelve o'clock to a full circle at a constant rate, over
 * a configurable number of seconds. A ValueAnimator running from 0 to 360 degrees feeds
 * onAnimationUpdate, which stores the angle and requests a redraw. startSweep and stopSweep
 * control that animator. readAttributes, called by every constructor, builds the paint and the
 * animator.
 */
package lynx.stock.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import lynx.stock.R;

public class AudioLedCakeView extends View implements ValueAnimator.AnimatorUpdateListener {
    private RectF bounds;
    private Paint paint;

    private ValueAnimator sweepAnimator;
    private int durationSeconds;

    public AudioLedCakeView(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public AudioLedCakeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public AudioLedCakeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    public AudioLedCakeView(Context context, AttributeSet attrs, int defStyleAttr,
                            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Uses the smaller side so the pie stays circular, anchored at the top left. A 200 by 120
        // view draws in a 120 by 120 square.
        int size = Math.min(w, h);
        bounds = new RectF(0, 0, size, size);
        super.onSizeChanged(w, h, oldw, oldh);
    }

    private float sweepAngle;

    @Override
    protected void onDraw(Canvas canvas) {
        // -90 degrees puts the start at twelve o'clock, and useCenter set to true fills the wedge
        // back to the centre.
        canvas.drawArc(bounds, -90, sweepAngle, true, paint);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        sweepAngle = (float) animation.getAnimatedValue();
        postInvalidate();
    }

    //API METHODS

    public final void startSweep() {
        // A start while already running is ignored, so the sweep does not restart from 0.
        if (!sweepAnimator.isRunning()) {
            sweepAnimator.start();
        }
    }

    public final void stopSweep() {
        // cancel leaves sweepAngle at its last value, so the wedge stays drawn until the next
        // start begins again from 0.
        sweepAnimator.cancel();
    }

    //PRIVATE VIEW METHODS
    private void readAttributes(Context context, AttributeSet attrs) {
        if (!isInEditMode()) {
            setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

        int color;

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AudioLedCakeView, 0, 0);
        try {
            // Values are read by styleable index. Color defaults to opaque black and duration to
            // 60 seconds, which is 6 degrees per second.
            color = a.getColor(1, 0xff000000);
            durationSeconds = a.getInt(0, 60);
        } finally {
            a.recycle();
        }

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);

        sweepAnimator = ObjectAnimator.ofFloat(new float[]{0, 360});
        // Converted to milliseconds. The linear interpolator keeps the angular speed constant.
        sweepAnimator.setDuration(durationSeconds * 1000);
        sweepAnimator.setInterpolator(new LinearInterpolator());
        sweepAnimator.addUpdateListener(this);
    }
}
