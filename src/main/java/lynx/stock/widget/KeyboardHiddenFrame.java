/*
 * Collapses to zero size while the soft keyboard appears to be open, and measures normally
 * otherwise; it compares the root view's measured height with the bottom of the window's visible
 * display frame.
 */
package lynx.stock.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import lynx.stock.chat.KikApplication;

public class KeyboardHiddenFrame extends FrameLayout {

    /**
     * Reused on every measure pass so no Rect is allocated each time.
     */
    private final Rect visibleFrame = new Rect();
    private static final int keyboardThreshold =  KikApplication.dipToPixels(200);

    public KeyboardHiddenFrame(Context context) {
        super(context);
    }

    public KeyboardHiddenFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardHiddenFrame(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        boolean keyboardUP;
        final View contentView = getRootView();

        if (contentView != null){
            contentView.getWindowVisibleDisplayFrame(visibleFrame);
            // The keyboard counts as up when more than keyboardThreshold pixels lie below the
            // visible frame; e.g. root height 1920 and visible bottom 1100 leave 820 hidden, which
            // exceeds a 600 px threshold.
            keyboardUP = contentView.getMeasuredHeight() - visibleFrame.bottom > keyboardThreshold;
        }
        else {
            keyboardUP = false;
        }

        if(keyboardUP)
            setMeasuredDimension(0, 0);
        else
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
