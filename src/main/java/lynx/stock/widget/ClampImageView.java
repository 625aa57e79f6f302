/*
 * An image view that sizes itself to its drawable's aspect ratio, scaled to fill either the
 * offered width or the offered height, whichever needs the smaller scale. With no drawable it
 * measures to zero by zero.
 */
package lynx.stock.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

public class ClampImageView extends AppCompatImageView {
    public ClampImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClampImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // MeasureSpec modes are ignored; only the offered sizes count.
        int originalWidth = MeasureSpec.getSize(widthSpec);
        int originalHeight = MeasureSpec.getSize(heightSpec);

        int finalWidth, finalHeight, width, height;

        final Drawable drawable = getDrawable();

        if (drawable != null) {
            height = drawable.getIntrinsicHeight();
            width = drawable.getIntrinsicWidth();

            final float widthRatio = originalWidth / (float) width;
            final float heightRatio = originalHeight / (float) height;

            // A zero ratio means nothing was offered in that direction, so that side is ignored.
            // Example with a 400x200 drawable: an offer of 800x800 gives ratios 2 and 4, so
            // 800x400; 800x0 also gives 800x400; 0x600 gives 1200x600.
            if ((widthRatio != 0 && widthRatio < heightRatio) || heightRatio == 0){
                finalWidth = originalWidth;
                finalHeight = (int) (height * widthRatio);
            } else {
                finalWidth = (int) (width * heightRatio);
                finalHeight = originalHeight;
            }

            setMeasuredDimension(finalWidth, finalHeight);
        } else {
            setMeasuredDimension(0, 0);
        }

        ViewGroup parent = (ViewGroup) this.getParent();

        int heightOfParent = parent.getHeight();
    }
}
