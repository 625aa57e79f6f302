/*
 * ColorDrawable created with color -1 whose getOpacity always returns -3, translucent.
 */
package lynx.stock.widget;

import android.graphics.drawable.ColorDrawable;

public final class TranslucentColorDrawable extends ColorDrawable {
    public TranslucentColorDrawable() {
        super(-1);
    }

    @Override
    public final int getOpacity() {
        return -3;
    }
}
