/*
 * Draws a bitmap scaled to its bounds and cross-fades to a new bitmap from a previous one.
 * setBitmaps stores both and sets state 1. The next draw starts the clock and paints only the
 * previous bitmap. Later draws paint the previous bitmap opaque with the new one over it at rising
 * alpha, until the duration passes and the state returns to 3. Each fade frame calls
 * invalidateSelf to request the next frame. A recycled current bitmap falls back to the previous
 * one.
 */
package lynx.stock.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class FadingBitmapDrawable extends Drawable
{
    protected Bitmap currentBitmap;
    /**
     * Fade length in ms: 500 by default, 300 after setShortFade.
     */
    private long fadeDuration;
    /**
     * Set on the first draw after setBitmaps, not by setBitmaps itself.
     */
    private long fadeStartTime;
    private double fadeProgress;
    private final String tag;
    /**
     * State codes matched in draw: 1 fade requested, 2 fading, 3 done (the default branch).
     */
    private final int stateStart = 1;
    private final int stateFading = 2;
    private final int stateDone = 3;
    /**
     * Starts at 3, so a drawable never given setBitmaps draws its bitmap directly.
     */
    private int state = 3;
    protected Bitmap previousBitmap;
    /**
     * Shared paint. Its alpha is set back to 255 before each opaque draw because the blend step
     * leaves it partial.
     */
    private Paint paint;
    
    public FadingBitmapDrawable(final Bitmap currentBitmap) {
        this.fadeDuration = 500L;
        this.fadeProgress = 0.0;
        this.tag = null;
        (this.paint = new Paint()).setDither(true);
        this.paint.setFilterBitmap(true);
        this.currentBitmap = currentBitmap;
        this.state = 3;
        this.invalidateSelf();
    }
    
    public final void setShortFade() {
        this.fadeDuration = 300L;
    }
    
    /**
     * Calling this mid-fade restarts the fade from zero with the new pair.
     */
    public final void setBitmaps(final Bitmap previousBitmap, final Bitmap currentBitmap) {
        this.currentBitmap = currentBitmap;
        this.previousBitmap = previousBitmap;
        this.state = 1;
        this.invalidateSelf();
    }
    
    public final Bitmap getBitmap() {
        return this.currentBitmap;
    }
    
    @Override
    public final void draw(final Canvas canvas) {
        // Without a current bitmap nothing is drawn, even if a previous bitmap exists.
        if (this.currentBitmap == null) {
            return;
        }
        switch (this.state) {
            default: {
                if (!this.currentBitmap.isRecycled()) {
                    this.paint.setAlpha(255);
                    canvas.drawBitmap(this.currentBitmap, (Rect)null, this.getBounds(), this.paint);
                    break;
                }
                if (this.previousBitmap != null) {
                    this.paint.setAlpha(255);
                    canvas.drawBitmap(this.previousBitmap, (Rect)null, this.getBounds(), this.paint);
                    break;
                }
                break;
            }
            // First fade frame: records the start time, shows only the previous bitmap, then
            // requests a frame to begin blending.
            case 1: {
                this.fadeStartTime = System.currentTimeMillis();
                this.state = 2;
                if (this.previousBitmap != null) {
                    this.paint.setAlpha(255);
                    canvas.drawBitmap(this.previousBitmap, (Rect)null, this.getBounds(), this.paint);
                }
                this.invalidateSelf();
                break;
            }
            case 2: {
                // Example: start 1000, duration 500, now 1200 gives 300 ms remaining.
                final double remaining = this.fadeStartTime + this.fadeDuration - System.currentTimeMillis();
                // Time is up: switch to done and draw the final image opaque; the extra invalidate
                // lets the default branch take over.
                if (remaining <= 0.0) {
                    this.state = 3;
                    this.paint.setAlpha(255);
                    if (!this.currentBitmap.isRecycled()) {
                        canvas.drawBitmap(this.currentBitmap, (Rect)null, this.getBounds(), this.paint);
                    }
                    else if (this.previousBitmap != null) {
                        this.paint.setAlpha(255);
                        canvas.drawBitmap(this.previousBitmap, (Rect)null, this.getBounds(), this.paint);
                    }
                    this.invalidateSelf();
                    break;
                }
                // With 300 of 500 ms left, progress is 1 - 300/500 = 0.4, so the new bitmap is
                // drawn at alpha (int)(255 * 0.4) = 102.
                this.fadeProgress = 1.0 - remaining / this.fadeDuration;
                if (this.previousBitmap != null) {
                    this.paint.setAlpha(255);
                    canvas.drawBitmap(this.previousBitmap, (Rect)null, this.getBounds(), this.paint);
                }
                this.paint.setAlpha((int)(255.0 * this.fadeProgress));
                if (!this.currentBitmap.isRecycled()) {
                    canvas.drawBitmap(this.currentBitmap, (Rect)null, this.getBounds(), this.paint);
                }
                else if (this.previousBitmap != null) {
                    this.paint.setAlpha(255);
                    canvas.drawBitmap(this.previousBitmap, (Rect)null, this.getBounds(), this.paint);
                }
                this.invalidateSelf();
                break;
            }
        }
    }
    
    @Override
    public final int getOpacity() {
        return 0;
    }
    
    @Override
    public final void setAlpha(final int alpha) {
        this.paint.setAlpha(alpha);
        this.invalidateSelf();
    }
    
    @Override
    public final void setColorFilter(final ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
        this.invalidateSelf();
    }
    
    @Override
    public final boolean isStateful() {
        return true;
    }
    
    @Override
    public final int getIntrinsicHeight() {
        // Falls back to 156 when there is no bitmap or its height reads -1.
        if (this.currentBitmap == null || this.currentBitmap.getHeight() == -1) {
            return 156;
        }
        return this.currentBitmap.getHeight();
    }
    
    @Override
    public final int getIntrinsicWidth() {
        if (this.currentBitmap == null || this.currentBitmap.getWidth() == -1) {
            return 100;
        }
        return this.currentBitmap.getWidth();
    }
    
    @Override
    public final int getMinimumHeight() {
        // Unlike getIntrinsicHeight, this has no -1 check: with a bitmap it returns the raw
        // height.
        return (this.currentBitmap == null) ? 156 : this.currentBitmap.getHeight();
    }
    
    @Override
    public final int getMinimumWidth() {
        return (this.currentBitmap == null) ? 100 : this.currentBitmap.getWidth();
    }
}
