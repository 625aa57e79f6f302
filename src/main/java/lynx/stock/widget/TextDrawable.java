/*
 * Draws a piece of text as a Drawable. The constructor reads size, typeface, style and color from
 * the theme's textAppearance, then builds a StaticLayout sized to the text. Each setter that
 * changes the text, size or typeface rebuilds that layout and its bounds, which give the intrinsic
 * size. Drawing translates to the drawable's bounds and renders the layout, and state changes
 * recolor the paint from the ColorStateList.
 */
package lynx.stock.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

public final class TextDrawable extends Drawable
{
    private static final int[] TEXT_ATTRS;
    private static final int[] TEXT_APPEARANCE_ATTRS;
    
    private Layout.Alignment alignment;
    private Rect bounds;
    private StaticLayout layout;
    private TextPaint paint;
    private Path path;
    private Resources resources;
    private CharSequence text;
    private ColorStateList textColors;
    
    static {
        // The order of TEXT_ATTRS fixes the indexes matched in the constructor's switch: 0 size, 1
        // typeface, 2 style, 3 color.
        TEXT_ATTRS = new int[] { android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle,
                android.R.attr.textColor };
        TEXT_APPEARANCE_ATTRS = new int[] { android.R.attr.textAppearance };
    }
    
    public TextDrawable(final Context context) {
        super();
        Typeface typeface = null;
        int typefaceIndex = -1;
        this.alignment = Layout.Alignment.ALIGN_NORMAL;
        this.text = "";
        this.resources = context.getResources();
        this.bounds = new Rect();
        this.paint = new TextPaint(1);
        this.paint.density = this.resources.getDisplayMetrics().density;
        this.paint.setDither(true);
        // Fallback size in raw pixels, used when the appearance style gives no textSize.
        int textSize = 15;
        // Reads the resource id of the theme's textAppearance; -1 means the theme sets none, and
        // then every default below applies.
        final TypedArray themeAttributes = context.getTheme().obtainStyledAttributes(TextDrawable.TEXT_APPEARANCE_ATTRS);
        final int resourceId = themeAttributes.getResourceId(0, -1);
        themeAttributes.recycle();
        TypedArray appearance = null;
        if (resourceId != -1) {
            appearance = context.obtainStyledAttributes(resourceId, TextDrawable.TEXT_ATTRS);
        }
        ColorStateList textColor = null;
        int textStyle = -1;
        if (appearance != null) {
            for (int i = 0; i < appearance.getIndexCount(); ++i) {
                // getIndex returns the position within TEXT_ATTRS, which is what the cases match;
                // attributes the style leaves out are never visited.
                final int index = appearance.getIndex(i);
                switch (index) {
                    case 0: {
                        textSize = appearance.getDimensionPixelSize(index, textSize);
                        break;
                    }
                    case 1: {
                        typefaceIndex = appearance.getInt(index, typefaceIndex);
                        break;
                    }
                    case 2: {
                        textStyle = appearance.getInt(index, textStyle);
                        break;
                    }
                    case 3: {
                        textColor = appearance.getColorStateList(index);
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
            appearance.recycle();
        }
        // textColors starts null, so it is set here before any state handling reads it; without a
        // style color a fixed single-color list is used.
        this.setTextColor(textColor == null ? ColorStateList.valueOf(-16777216) : textColor);
        this.setTextSize(textSize);
        // Typeface values 1, 2 and 3 map to sans serif, serif and monospace; any other value,
        // including the -1 default, leaves typeface null.
        switch (typefaceIndex) {
            case 1: {
                typeface = Typeface.SANS_SERIF;
                break;
            }
            case 2: {
                typeface = Typeface.SERIF;
                break;
            }
            case 3: {
                typeface = Typeface.MONOSPACE;
                break;
            }
            default: {
                break;
            }
        }
        // textStyle is a bit set where 1 is bold and 2 italic; the unset -1 and 0 take the plain
        // path, which also clears any fake styling.
        if (textStyle > 0) {
            final Typeface styledTypeface;
            if (typeface == null) {
                styledTypeface = Typeface.defaultFromStyle(textStyle);
            }
            else {
                styledTypeface = Typeface.create(typeface, textStyle);
            }
            this.setTypeface(styledTypeface);
            // styles the typeface cannot provide itself are faked on the paint
            final int missingStyle = ~(styledTypeface != null ? styledTypeface.getStyle() : 0) & textStyle;
            // Example: textStyle 3 on a typeface whose style is 1 gives missingStyle 2, so no fake
            // bold but a -0.25 skew for italic.
            this.paint.setFakeBoldText((missingStyle & 0x1) != 0x0);
            this.paint.setTextSkewX((missingStyle & 0x2) != 0x0 ? -0.25f : 0.0f);
        }
        else {
            this.paint.setFakeBoldText(false);
            this.paint.setTextSkewX(0.0f);
            this.setTypeface(typeface);
        }
        this.updateLayout();
    }
    
    /**
     * Picks the color for the given state, -1 when no entry matches, and reports whether the paint
     * color actually changed so callers invalidate only then.
     */
    private boolean updateColor(final int[] state) {
        boolean changed = false;
        final int colorForState = this.textColors.getColorForState(state, -1);
        if (this.paint.getColor() != colorForState) {
            this.paint.setColor(colorForState);
            changed = true;
        }
        return changed;
    }
    
    /**
     * With a path set there is no layout and the bounds are emptied, so both intrinsic sizes
     * report -1 and draw takes the path branch.
     */
    private void updateLayout() {
        if (this.path != null) {
            this.layout = null;
            this.bounds.setEmpty();
        }
        else {
            // The width is the widest line rounded up, for example 37.2 px becomes 38, so the text
            // breaks only at its own line breaks.
            final int width = (int)Math.ceil(Layout.getDesiredWidth(this.text, this.paint));
            this.layout = new StaticLayout(this.text, this.paint, width, this.alignment, 1.0f, 0.0f, false);
            this.bounds.set(0, 0, this.layout.getWidth(), this.layout.getHeight());
        }
        this.invalidateSelf();
    }
    
    @Override
    public final void draw(final Canvas canvas) {
        final Rect bounds = this.getBounds();
        final int save = canvas.save();
        // Content starts at the top-left of the drawable's bounds; save and restoreToCount undo
        // the translation for the caller's canvas.
        canvas.translate(bounds.left, bounds.top);
        if (this.path == null) {
            this.layout.draw(canvas);
        }
        else {
            canvas.drawTextOnPath(this.text.toString(), this.path, 0.0f, 0.0f, this.paint);
        }
        canvas.restoreToCount(save);
    }
    
    @Override
    public final int getIntrinsicHeight() {
        int height;
        // Non-empty bounds always start at 0,0, so bottom minus top is the layout height; -1 tells
        // callers there is no intrinsic height.
        if (this.bounds.isEmpty()) {
            height = -1;
        }
        else {
            height = this.bounds.bottom - this.bounds.top;
        }
        return height;
    }
    
    @Override
    public final int getIntrinsicWidth() {
        int width;
        if (this.bounds.isEmpty()) {
            width = -1;
        }
        else {
            width = this.bounds.right - this.bounds.left;
        }
        return width;
    }
    
    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
    
    @Override
    public final boolean isStateful() {
        // Reads textColors, so setTextColor must have run first, as the constructor ensures.
        return this.textColors.isStateful();
    }
    
    @Override
    protected final boolean onStateChange(final int[] state) {
        boolean changed = false;
        if (this.updateColor(state)) {
            this.invalidateSelf();
            changed = true;
        }
        return changed;
    }
    
    @Override
    public final void setAlpha(final int alpha) {
        if (this.paint.getAlpha() != alpha) {
            this.paint.setAlpha(alpha);
        }
    }
    
    @Override
    public final void setColorFilter(final ColorFilter colorFilter) {
        if (this.paint.getColorFilter() != colorFilter) {
            this.paint.setColorFilter(colorFilter);
        }
    }
    
    public final void setDefaultTextSize() {
        // Unit 2 of applyDimension is scaled pixels, so this is 14 sp converted with the display
        // metrics; the layout is rebuilt only if the size differs.
        this.setTextSize(TypedValue.applyDimension(2, 14.0f, this.resources.getDisplayMetrics()));
    }
    
    private void setTextSize(final float textSize) {
        if (textSize != this.paint.getTextSize()) {
            this.paint.setTextSize(textSize);
            this.updateLayout();
        }
    }
    
    public final void setText(final CharSequence text) {
        // null is stored as an empty string so the layout and drawTextOnPath never see null; the
        // layout is rebuilt even when the text is unchanged.
        if (text == null) {
            this.text = "";
        }
        else {
            this.text = text;
        }
        this.updateLayout();
    }
    
    private void setTypeface(final Typeface typeface) {
        if (this.paint.getTypeface() != typeface) {
            this.paint.setTypeface(typeface);
            this.updateLayout();
        }
    }
    
    public final void setTextColor(final ColorStateList textColors) {
        this.textColors = textColors;
        this.updateColor(this.getState());
    }
}
