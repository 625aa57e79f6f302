/*
 * Abstract drawable contract: subclasses accept an original and a copy bitmap and expose one
 * bitmap.
 */
package lynx.stock.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public abstract class BitmapSwapDrawable extends Drawable
{
    public abstract void setBitmaps(final Bitmap original, final Bitmap copy);
    
    public abstract Bitmap getBitmap();
}
