/*
 * A SurfaceView that, once given an aspect ratio, measures itself to the largest size with that
 * ratio that fits inside the sizes its parent offers. Until then it measures like a plain
 * SurfaceView.
 */
package lynx.stock.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class CameraPreviewView extends SurfaceView implements AspectRatioProvider {
    private int aspectWidth;
    private int aspectHeight;

    public CameraPreviewView(Context context) {
        this(context, null);
    }

    public CameraPreviewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraPreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // -1 in either dimension means no ratio has been set yet, and onMeasure then falls back to
        // default measurement.
        aspectHeight = aspectWidth = -1;
        getHolder().setType(3);
    }

    @Override
    public final void setAspectRatio(int aspectWidth, int aspectHeight) {
        // Layout is requested only when a value actually changes, so repeating the same ratio
        // triggers no relayout.
        boolean update = this.aspectHeight != aspectHeight || this.aspectWidth != aspectWidth;
        this.aspectHeight = aspectHeight;
        this.aspectWidth = aspectWidth;
        if (update) {
            requestLayout();
        }
    }

    public final int getAspectWidth() {
        return this.aspectWidth;
    }

    public final int getAspectHeight() {
        return this.aspectHeight;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // MeasureSpec modes are ignored; only the offered sizes are used.
        int originalWidth = MeasureSpec.getSize(widthSpec);
        int originalHeight = MeasureSpec.getSize(heightSpec);

        if (this.aspectWidth < 0 || this.aspectHeight < 0) {
            super.onMeasure(widthSpec, heightSpec);
            return;
        }

        int width, height;

        float realAspectRatio = (float)this.aspectWidth / (float)this.aspectHeight;
        float originalAspectRatio = (float)originalWidth / (float)originalHeight;

        // If the offered area is wider than the target ratio, the height is kept and the width
        // shrinks; otherwise the width is kept and the height shrinks. Example with ratio 2:1: an
        // offer of 1920x600 gives 1200x600, and 1000x1000 gives 1000x500.
        if (originalAspectRatio > realAspectRatio) {
            width = (int)Math.floor((float)originalHeight * realAspectRatio);
            height = originalHeight;
        } else {
            width = originalWidth;
            height = (int)Math.floor((float)originalWidth / realAspectRatio);
        }

        setMeasuredDimension(width, height);
    }
}
