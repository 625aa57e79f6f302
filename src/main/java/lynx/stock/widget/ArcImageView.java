/*
 * Draws a single stroked, unfilled arc in the camera blue color with a 5dp stroke; setSweepAngle
 * redraws it with a new sweep.
 */
package lynx.stock.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import lynx.stock.R;
import lynx.stock.chat.KikApplication;

public class ArcImageView extends View {

    private float sweepAngle;
    private float startAngle;
    private int color = KikApplication.getColorFromResource(R.color.camera_blue);
    private int strokeWidth = KikApplication.dipToPixels(5.0f);

    public ArcImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint p = new Paint();
        RectF rectf = new RectF(0, 0, getWidth(), getHeight());
        // The stroke is centred on the path, so the oval is inset by half the stroke to keep it
        // inside the view; a 15px stroke gives an inset of 7 by integer division.
        rectf.inset(strokeWidth / 2, strokeWidth / 2);
        p.setColor(color);
        p.setAntiAlias(true);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(strokeWidth);

        canvas.drawArc(rectf, startAngle, sweepAngle, false, p);
        super.onDraw(canvas);
    }

    /**
     * 270 degrees is the top, since Android measures angles clockwise from 3 o'clock; until this
     * is called the start is 0. No redraw is requested here.
     */
    public final void resetStartAngle() {
        this.startAngle = 270.0f;
    }

    public final void setSweepAngle(float sweepAngle) {
        this.sweepAngle = sweepAngle;
        invalidate();
    }
}
