/*
 * A clickable text span that hands its own stored text, not the clicked view, to a listener, and
 * can draw itself at half opacity.
 */
package lynx.stock.util;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class ClickableLinkSpan extends ClickableSpan {

    private final String text;
    private boolean dimmed;
    private ClickListener listener;

    public ClickableLinkSpan(String text, ClickListener listener) {
        this.text = text;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onTextClicked(text);
        }
    }

    public final void setDimmed(boolean dimmed) {
        this.dimmed = dimmed;
    }

    /**
     * Alpha 128 of 255 halves the link's opacity; setDimmed takes effect only the next time the
     * span is drawn.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        if (dimmed) {
            ds.setAlpha(128);
        }
    }

    public interface ClickListener {
        void onTextClicked(String data);
    }
}
