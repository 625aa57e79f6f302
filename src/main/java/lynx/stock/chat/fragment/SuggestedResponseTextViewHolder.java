/*
 * Shows one text-type suggested response in an item view and measures text widths at the same 16
 * dp size. createView inflates the item layout, the constructor binds _textView through
 * ButterKnife, and bind runs the item's body through StickerStore.buildSpannable before setting
 * it.
 */
package lynx.stock.chat.fragment;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenterex.messagepath.model.Keyboards;
import com.fenterex.util.SuggestedResponseUtils;
import com.zenlafen.stock.sticker.StickerStore;

import lynx.stock.R;
import lynx.stock.chat.KikApplication;

public class SuggestedResponseTextViewHolder extends SuggestedResponseViewHolder {
    /**
     * Computed once, when the class loads, by converting 16 dp to pixels.
     */
    private static final int textSizePx = KikApplication.dipToPixels(16.0F);
    @BindView(R.id.text_body)
    protected TextView _textView;

    public static View createView(ViewGroup parent) {
        // The parent supplies layout params, but the view is not attached to it; the caller adds
        // it.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_suggested_response_text_item, parent, false);
    }

    public static int measureTextWidth(String text) {
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(textSizePx);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.DEFAULT);
        // A fresh paint with the 16 dp size and default typeface is built on each call; the float
        // width is truncated, so 57.8 px becomes 57.
        return (int) textPaint.measureText(text, 0, text.length());
    }

    public SuggestedResponseTextViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(Keyboards.SuggestedResponseItem item) {
        // Non-text items leave the view's current text unchanged.
        if (SuggestedResponseUtils.isTextItem(item)) {
            setBodyText(item.getTextResponse().getBody());
        }
    }

    protected final void setBodyText(String text) {
        CharSequence bodyText = StickerStore.buildSpannable(this._textView.getContext(), text, null, 21, false, null, false);
        this._textView.setText(bodyText);
    }
}
