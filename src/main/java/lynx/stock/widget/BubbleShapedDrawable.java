/*
 * Bitmap drawable that paints its image as a rounded rectangle, with an optional triangular arrow
 * on the upper left or lower right, by overriding drawShape from CircularBitmapDrawable. Each draw
 * narrows the bounds by the horizontal insets and rescales the paint's shader so the bitmap covers
 * that area, centred. It darkens the paint when selected, focused or pressed, then draws the
 * arrow, the rounded rectangle and any overlay colour. drawEmpty and drawPlaceholder reuse
 * drawShape with a grey paint that has no shader.
 */
package lynx.stock.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.StateSet;

import lynx.stock.R;
import lynx.stock.chat.KikApplication;

public final class BubbleShapedDrawable extends CircularBitmapDrawable {

    public enum ArrowLocation {

        ARROW_UPPER_LEFT,
        ARROW_LOWER_RIGHT,
        ARROW_NONE
    }

    /**
     * Arrow geometry in pixels, converted from dips once when the class loads.
     */
    private static final int arrowLength = KikApplication.dipToPixels(18.0F);
    private static final int arrowInset = KikApplication.dipToPixels(6.0F);
    private static final int arrowWidth = KikApplication.dipToPixels(13.0F);

    private Point arrowTip = new Point();
    private Point arrowUpper = new Point();
    private Point arrowLower = new Point();
    private Path arrowPath = new Path();

    private int insetLeft;
    private int insetRight;

    private int[] selectedState = new int[] {android.R.attr.state_selected};
    private int[] focusedState = new int[] {android.R.attr.state_focused};
    private int[] pressedState = new int[] {android.R.attr.state_pressed};

    private ArrowLocation arrowLocation;

    private final Matrix shaderMatrix = new Matrix();

    /**
     * Size reported when the base class reports zero width or height; components of zero or less
     * are ignored.
     */
    private Point intrinsicSize;

    private int overlayColor = 0;

    private final Paint fillPaint = new Paint() {{
        setAntiAlias(true);
        setColor(Color.GRAY);
    }};

    /**
     * Multiplies each colour channel by 0xbb/0xff, about 73 percent, which darkens the image.
     */
    private ColorFilter pressedFilter =
            new LightingColorFilter(0xffbbbbbb, Color.TRANSPARENT);

    private int cornerRadius;

    public BubbleShapedDrawable(
            Bitmap bitmap, ArrowLocation arrowLocation) {

        super(bitmap);

        this.cornerRadius = KikApplication.getDimensionPixelSize(R.dimen.full_bleed_corder_radius);
        this.arrowLocation = arrowLocation;
    }

    public final void setInsets(int left, int right) {

        this.insetLeft = left;
        this.insetRight = right;
        invalidateSelf();
    }

    @Override
    public final void setBitmaps(Bitmap original, Bitmap copy) {

        super.setBitmaps(original, copy);
    }

    public final void setIntrinsicSize(Point pt) {

        this.intrinsicSize = pt;
    }

    @Override
    protected final void drawShape(Canvas canvas, Paint paint) {

        // bounds keeps the full rectangle for the rounded shape. Only original, used for the
        // shader and the arrow, is narrowed by the insets.
        Rect original = new Rect(getBounds());

        RectF bounds = new RectF(original);

        original.set(
                original.left + insetLeft,
                original.top,
                original.right - insetRight,
                original.bottom);

        // Rescaling happens only when the inset area differs from the intrinsic size; otherwise
        // the shader matrix stays as it was.
        if (original.width() != getIntrinsicWidth()
            || original.height() != getIntrinsicHeight()) {

            int sourceWidth = getIntrinsicWidth();
            int sourceHeight = getIntrinsicHeight();

            final Shader shader = paint.getShader();

            if (null != shader) {

                this.shaderMatrix.reset();

                float scale;
                float dx = 0;
                float dy = 0;

                // Scale the bitmap to cover the bounds and center it
                if (original.height() * sourceWidth
                    > original.width() * sourceHeight) {

                    // For example, 200x100 bounds with a 100x100 source: 100*100 is not greater
                    // than 200*100, so scale = 200/100 = 2 and dy = (100 - 200) * 0.5 = -50, which
                    // crops 50 px at top and bottom.
                    scale = (float) original.height() / (float) sourceHeight;
                    dx = (original.width() - (scale * sourceWidth)) * 0.5f;
                } else {

                    scale = (float) original.width() / (float) sourceWidth;
                    dy = (original.height() - (scale * sourceHeight)) * 0.5f;
                }

                shaderMatrix.setScale(scale, scale);
                // Adding 0.5 before the int cast rounds non-negative offsets to the nearest pixel.
                // insetLeft shifts the image past the left inset.
                shaderMatrix.postTranslate((int) (dx + 0.5f) + insetLeft,
                                           (int) (dy + 0.5f));
                shader.setLocalMatrix(shaderMatrix);
            }
        }

        // Any one of selected, focused or pressed in the current state applies the darkening
        // filter.
        if (StateSet.stateSetMatches(
                selectedState, getState())
            || StateSet.stateSetMatches(
                focusedState, getState())
            || StateSet.stateSetMatches(
                pressedState, getState())) {

            paint.setColorFilter(pressedFilter);
        } else {

            paint.setColorFilter(null);
        }

        switch (arrowLocation) {

            case ARROW_UPPER_LEFT:

                // The tip sits arrowLength below the top edge on the left side. Its base is
                // arrowInset to the right, reaching arrowWidth/2 above and below, with integer
                // division.
                int startY = original.top + arrowLength;

                arrowTip.set(original.left, startY);
                arrowUpper.set(original.left + arrowInset, startY + (arrowWidth / 2));
                arrowLower.set(original.left + arrowInset, startY - (arrowWidth / 2));
                // Moving the rectangle edge by arrowInset - 1 makes it overlap the arrow base by
                // one pixel.
                bounds.left += arrowInset - 1;
                break;
            case ARROW_LOWER_RIGHT:

                startY = original.bottom - arrowLength;

                arrowTip.set(original.right, startY);
                arrowUpper.set(original.right - arrowInset, startY + (arrowWidth / 2));
                arrowLower.set(original.right - arrowInset, startY - (arrowWidth / 2));
                bounds.right -= arrowInset - 1;
                break;
        }

        // ARROW_NONE matches no case above, so only the rectangle is drawn.
        if (arrowLocation != ArrowLocation.ARROW_NONE) {

            arrowPath.reset();
            arrowPath.setFillType(Path.FillType.EVEN_ODD);
            arrowPath.moveTo(arrowTip.x, arrowTip.y);
            arrowPath.lineTo(arrowUpper.x, arrowUpper.y);
            arrowPath.lineTo(arrowLower.x, arrowLower.y);
            arrowPath.close();

            canvas.drawPath(arrowPath, paint);
        }

        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);

        if (overlayColor != 0) {

            // drawColor fills the whole clip, not just the bubble shape. setOverlayColor does not
            // invalidate, so a new colour appears on the next draw.
            canvas.drawColor(overlayColor);
        }
    }

    public final void setOverlayColor(int color) {

        this.overlayColor = color;
    }

    @Override
    public final boolean isStateful() {

        // Always stateful, so state changes reach onStateChange. Its invalidation makes drawShape
        // pick the filter again.
        return true;
    }

    @Override
    protected final boolean onStateChange(int[] state) {

        invalidateSelf();

        return super.onStateChange(state);
    }

    @Override
    public final int getIntrinsicHeight() {

        int height = super.getIntrinsicHeight();

        // Falls back to intrinsicSize only when the base height is 0 and the stored y is positive;
        // width below works the same way.
        if (0 == height && null != intrinsicSize && intrinsicSize.y > 0) {

            height =  intrinsicSize.y;
        }

        return height;
    }

    @Override
    public final int getIntrinsicWidth() {

        int width = super.getIntrinsicWidth();

        if (0 == width && null != intrinsicSize && intrinsicSize.x > 0) {

            width =  intrinsicSize.x;
        }

        return width;
    }

    @Override
    protected final void drawEmpty(Canvas canvas) {

        drawShape(canvas, this.fillPaint);
    }

    @Override
    protected final void drawPlaceholder(Canvas canvas) {

        drawShape(canvas, this.fillPaint);
    }

    @Override
    public final boolean setState(int[] stateSet) {

        return super.setState(stateSet);
    }
}
