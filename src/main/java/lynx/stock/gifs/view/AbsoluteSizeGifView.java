package lynx.stock.gifs.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A GIF of a set list, kept at the size its layout gives.
 */
public class AbsoluteSizeGifView extends GifView {
    public AbsoluteSizeGifView(Context context) {
        super(context);
    }

    public AbsoluteSizeGifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
