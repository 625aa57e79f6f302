package lynx.stock.widget;

import android.content.Context;

import android.util.AttributeSet;

/**
 * The message box of the chat's input bar.
 */
public class MediaBarEditText extends RobotoEditText {

    public MediaBarEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
