package lynx.stock.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The gallery page of the media tray: a frame that the tray fills with the page's content.
 */
public class GalleryWidget extends FrameLayout {

    public GalleryWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
