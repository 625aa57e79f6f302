/*
 * Auto-complete field that filters on any input, even empty, tells a Resettable when the back key
 * is pressed, and applies a Roboto typeface from its XML attributes. Only the constructors given
 * an AttributeSet apply the font.
 */
package lynx.stock.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.util.AttributeSet;
import android.view.KeyEvent;

import kik.core.interfaces.Resettable;
import lynx.stock.R;
import lynx.stock.util.RobotoFontUtils;

public class KikAutoCompleteTextView extends AppCompatAutoCompleteTextView implements InputFocusAware {

    private Resettable dismissListener;

    public KikAutoCompleteTextView(Context context) {
        super(context);
    }

    public KikAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyRobotoFont(context, attrs);
    }

    public KikAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyRobotoFont(context, attrs);

    }

    @Override
    public boolean enoughToFilter() {
        // The default needs the threshold number of characters; returning true lets filtering and
        // the dropdown run even for empty text.
        return true;
    }

    @Override
    public final void setBackHandler(Resettable listener){
        dismissListener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // onKeyPreIme sees back before the IME uses it to close the keyboard; the event still goes
        // on to super afterwards.
        if(keyCode == KeyEvent.KEYCODE_BACK && dismissListener != null)
            dismissListener.reset();
        return super.onKeyPreIme(keyCode, event);
    }

    private void applyRobotoFont(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RobotoTextView);
        // Reads index 0 of the RobotoTextView styleable, or -1 when it is absent.
        int typeface = ta.getInt(0, -1);
        ta.recycle();

        RobotoFontUtils.Type type;
        // Values 0 to 4 pick a specific face; -1 and any other value map to NONE.
        switch (typeface) {
            case 0:
                type = RobotoFontUtils.Type.BLACK;
                break;
            case 1:
                type = RobotoFontUtils.Type.CONDENSED;
                break;
            case 2:
                type = RobotoFontUtils.Type.LIGHT;
                break;
            case 3:
                type = RobotoFontUtils.Type.MEDIUM;
                break;
            case 4:
                type = RobotoFontUtils.Type.THIN;
                break;
            default:
                type = RobotoFontUtils.Type.NONE;
                break;
        }
        Typeface originalTypeface = getTypeface();
        // Keeps the current style, such as bold, or uses 0 when no typeface is set.
        RobotoFontUtils.applyFont(this, type, ((originalTypeface != null) ? originalTypeface.getStyle() : 0));
    }

}
