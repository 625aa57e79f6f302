package lynx.stock.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * Draws a bitmap cropped to a shape, a circle unless a subclass draws another one. The bitmap
 * fills the shape through a shader on the paint. Without a bitmap the empty shape is drawn; while
 * a transition runs, the new bitmap fades in over the old one.
 */
public class CircularBitmapDrawable extends Drawable {

    private static final long TRANSITION_MILLIS = 200;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint previousPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap previousBitmap;
    private Bitmap bitmap;
    private Bitmap placeholder;
    private long transitionStart = -1;

    public CircularBitmapDrawable(Bitmap bitmap) {
        this(bitmap, null);
    }

    /** The placeholder is drawn while there is no bitmap. */
    public CircularBitmapDrawable(Bitmap bitmap, Bitmap placeholder) {
        this.placeholder = placeholder;
        setBitmaps(bitmap, null);
    }

    /** Shows the original bitmap; a copy, when given, is kept as the one to draw from. */
    public void setBitmaps(Bitmap original, Bitmap copy) {
        this.bitmap = copy != null ? copy : original;
        paint.setShader(this.bitmap == null ? null : new BitmapShader(this.bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        invalidateSelf();
    }

    /** Fades from the previous bitmap to the new one. */
    public void startTransition(Bitmap from, Bitmap to) {
        previousBitmap = from;
        previousPaint.setShader(from == null ? null : new BitmapShader(from, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        setBitmaps(to, null);
        transitionStart = SystemClock.uptimeMillis();
        invalidateSelf();
    }

    /** The bitmap as this drawable shows it: cropped to its shape, at its intrinsic size. */
    public Bitmap getCroppedBitmap() {
        int width = Math.max(1, getIntrinsicWidth()), height = Math.max(1, getIntrinsicHeight());
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Rect old = new Rect(getBounds());
        setBounds(0, 0, width, height);
        draw(new Canvas(out));
        setBounds(old);
        return out;
    }

    @Override
    public void draw(Canvas canvas) {
        if (bitmap == null) {
            if (placeholder != null) {
                drawPlaceholder(canvas);
            } else {
                drawEmpty(canvas);
            }
            return;
        }
        scaleShader(paint, bitmap);
        if (transitionStart >= 0) {
            float progress = (SystemClock.uptimeMillis() - transitionStart) / (float) TRANSITION_MILLIS;
            if (progress >= 1f) {
                transitionStart = -1;
            } else {
                if (previousPaint.getShader() != null) {
                    scaleShader(previousPaint, previousBitmap);
                    drawShape(canvas, previousPaint);
                }
                int alpha = paint.getAlpha();
                paint.setAlpha((int) (alpha * progress));
                drawShape(canvas, paint);
                paint.setAlpha(alpha);
                invalidateSelf();
                return;
            }
        }
        drawShape(canvas, paint);
    }

    /** Scales the bitmap's shader to fill the bounds. */
    private void scaleShader(Paint paint, Bitmap bitmap) {
        Shader shader = paint.getShader();
        Rect bounds = getBounds();
        if (shader == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
            return;
        }
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        float scale = Math.max(bounds.width() / (float) bitmap.getWidth(), bounds.height() / (float) bitmap.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate(bounds.left + (bounds.width() - bitmap.getWidth() * scale) / 2f,
                bounds.top + (bounds.height() - bitmap.getHeight() * scale) / 2f);
        shader.setLocalMatrix(matrix);
    }

    /** Draws the shape with the paint: a circle in the bounds. */
    protected void drawShape(Canvas canvas, Paint paint) {
        Rect bounds = getBounds();
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), Math.min(bounds.width(), bounds.height()) / 2f, paint);
    }

    protected void drawEmpty(Canvas canvas) {
        Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        fill.setColor(0xFFCCCCCC);
        drawShape(canvas, fill);
    }

    protected void drawPlaceholder(Canvas canvas) {
        Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        fill.setShader(new BitmapShader(placeholder, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        scaleShader(fill, placeholder);
        drawShape(canvas, fill);
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    @Override
    protected boolean onStateChange(int[] state) {
        invalidateSelf();
        return true;
    }

    @Override
    public int getIntrinsicWidth() {
        return bitmap != null ? bitmap.getWidth() : placeholder != null ? placeholder.getWidth() : 0;
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmap != null ? bitmap.getHeight() : placeholder != null ? placeholder.getHeight() : 0;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
