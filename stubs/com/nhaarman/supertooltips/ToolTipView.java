// Stand-in for com.nhaarman.supertooltips.ToolTipView (the app's variant of the SuperToolTips
// library): one shown tooltip, a rounded bubble with its text, placed over its anchor by
// ToolTipRelativeLayout; a tap on it goes to the listener.
package com.nhaarman.supertooltips;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds the bubble as a text view with a rotated square pointer under it, so the pointer always
 * hangs below the bubble. The library also has a pointer on top, for a tooltip it shows below its
 * anchor.
 */
public class ToolTipView extends LinearLayout implements View.OnClickListener {

    public interface OnToolTipViewClickedListener {
        void onToolTipViewClicked(ToolTipView toolTipView);
    }

    private final TextView textView;
    private final View pointer;
    private OnToolTipViewClickedListener listener;

    public ToolTipView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The pointer: a small square of the bubble's colour turned on its corner, half over the bubble.
        int size = Math.round(10 * context.getResources().getDisplayMetrics().density);
        pointer = new View(context);
        pointer.setRotation(45f);
        LayoutParams pointerParams = new LayoutParams(size, size);
        pointerParams.gravity = Gravity.CENTER_HORIZONTAL;
        pointerParams.topMargin = -size / 2;
        addView(pointer, pointerParams);
        setOnClickListener(this);
    }

    void setToolTip(ToolTip toolTip) {
        textView.setText(toolTip.text);
        textView.setTextColor(readableTextColor(toolTip.color));
        textView.setPadding(toolTip.paddingHorizontal, toolTip.paddingVertical,
                toolTip.paddingHorizontal, toolTip.paddingVertical);
        GradientDrawable bubble = new GradientDrawable();
        bubble.setColor(toolTip.color);
        bubble.setCornerRadius(toolTip.cornerRadius);
        textView.setBackground(bubble);
        pointer.setBackgroundColor(toolTip.color);
        pointer.setVisibility(toolTip.pointer ? VISIBLE : GONE);
        if (toolTip.shadow) {
            textView.setShadowLayer(Math.max(1, toolTip.shadowOffset), 0, toolTip.shadowOffset, toolTip.shadowColor);
            setElevation(Math.max(1, toolTip.shadowOffset));
        }
    }

    public void setOnToolTipViewClickedListener(OnToolTipViewClickedListener listener) {
        this.listener = listener;
    }

    /** Takes the tooltip off the screen. */
    public void remove() {
        animate().cancel();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onToolTipViewClicked(this);
        }
    }

    private static int readableTextColor(int background) {
        double luminance = (0.299 * Color.red(background) + 0.587 * Color.green(background)
                + 0.114 * Color.blue(background)) / 255;
        return luminance > 0.6 ? Color.BLACK : Color.WHITE;
    }
}
