/*
 * Text view that applies a typeface weight from its styleable attribute when built, and can turn
 * matched text into clickable links sent to two optional listeners. Primary links use
 * LinkPatterns' pattern and schemes, and secondary links use the plain link pattern. setText runs
 * link detection again for each listener that is set, so links are rebuilt when the text changes.
 * Setting a listener also scans the text already shown.
 */
package lynx.stock.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import lynx.stock.R;
import lynx.stock.util.LinkPatterns;
import lynx.stock.util.LinkUtils;
import lynx.stock.util.RobotoFontUtils;
import lynx.stock.util.TextPatterns;

public class RobotoTextView extends AppCompatTextView {
    public interface TextListener {
        void accept(final String msg);
    }

    /**
     * Package-visible. When a listener is null, setText skips that listener's link pass.
     */
    TextListener primaryListener;
    TextListener secondaryListener;

    public RobotoTextView(final Context context) {
        this(context, null);
    }

    public RobotoTextView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RobotoTextView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Uses the same mapping as RobotoEditText. Values 0 to 4 select BLACK, CONDENSED, LIGHT,
        // MEDIUM and THIN, and a missing or other value gives NONE.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RobotoTextView);
        final int weight = a.getInt(0, -1);
        a.recycle();
        final Typeface oldTypeface = getTypeface();
        final RobotoFontUtils.Type type;
        switch (weight) {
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
        RobotoFontUtils.applyTypeface(this, type, oldTypeface != null ? oldTypeface.getStyle() : 0);
    }

    @Override
    public void setText(final CharSequence text, final BufferType type) {
        // Links are added after super.setText so they apply to the new text. If the superclass
        // constructor calls setText, both listeners are still null then, so no link pass runs.
        super.setText(text, type);
        if (primaryListener != null) {
            LinkUtils.addLinks(this, LinkPatterns.pattern(), LinkPatterns.schemes(), this::onPrimaryLink);
        }
        if (secondaryListener != null) {
            // Secondary links use one empty scheme, unlike the primary pass with its scheme list.
            LinkUtils.addLinks(this, TextPatterns.PLAIN_LINK_PATTERN, new String[] {""}, this::onSecondaryLink);
        }
    }

    public final void setPrimaryListener(final TextListener listener) {
        primaryListener = listener;
        LinkUtils.addLinks(this, LinkPatterns.pattern(), LinkPatterns.schemes(), this::onPrimaryLink);
    }

    public final void setSecondaryListener(final TextListener listener) {
        secondaryListener = listener;
        // Only a non-null listener triggers a scan of the current text. Text set later is scanned
        // in setText.
        if (secondaryListener != null) {
            LinkUtils.addLinks(this, TextPatterns.PLAIN_LINK_PATTERN, new String[] {""}, this::onSecondaryLink);
        }
    }

    /** A link's click goes to the listener set at that time; none once it is cleared. */
    private void onPrimaryLink(final String msg) {
        if (primaryListener != null) {
            primaryListener.accept(msg);
        }
    }

    /**
     * Looks up the secondary listener at click time, the same way as onPrimaryLink.
     */
    private void onSecondaryLink(final String msg) {
        if (secondaryListener != null) {
            secondaryListener.accept(msg);
        }
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec)  {
        // If measuring throws IndexOutOfBoundsException, the text is replaced with a plain String,
        // which drops its spans, and measured again. That setText call also re-adds links for any
        // listener that is set. A second failure is not caught.
        try {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } catch (IndexOutOfBoundsException e) {
            setText(getText().toString());
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
