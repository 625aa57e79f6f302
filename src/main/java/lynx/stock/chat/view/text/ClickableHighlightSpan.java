/*
 * A clickable span that ignores clicks and only styles text: once highlighted it draws at alpha
 * 150 of 255 instead of fully opaque, and it never underlines.
 */
package lynx.stock.chat.view.text;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class ClickableHighlightSpan extends ClickableSpan implements Highlightable {

    private int        alpha = 150;
    private boolean highlighted   = false;
    private boolean underlined    = false;


    @Override
    public final void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    @Override
    public void onClick(View widget) {

    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Alpha is set after the superclass styling so that it overrides whatever opacity that
        // styling applied.
        ds.setAlpha(highlighted ? alpha : 255);
        ds.setUnderlineText(underlined);
    }
}
