// Stand-in for com.nhaarman.supertooltips.ToolTipRelativeLayout (the app's variant of the
// SuperToolTips library): the layout that shows tooltips over its children, each placed above the
// view it points at.
package com.nhaarman.supertooltips;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * Once a tooltip's first layout gives it a size, it is centred above its anchor and shifted by its
 * offsets, even when that goes past this layout's top; the library instead shows the tooltip below
 * the anchor when it does not fit above.
 */
public class ToolTipRelativeLayout extends RelativeLayout {

    public ToolTipRelativeLayout(Context context) {
        super(context);
    }

    public ToolTipRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ToolTipRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Shows the tooltip above the anchor, shifted by its offsets, and returns its view. */
    public ToolTipView showToolTipForView(final ToolTip toolTip, final View anchor) {
        final ToolTipView view = new ToolTipView(getContext());
        view.setToolTip(toolTip);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                    int oldLeft, int oldTop, int oldRight, int oldBottom) {
                view.removeOnLayoutChangeListener(this);
                place(view, toolTip, anchor);
            }
        });
        return view;
    }

    private void place(ToolTipView view, ToolTip toolTip, View anchor) {
        int[] here = new int[2];
        int[] there = new int[2];
        getLocationOnScreen(here);
        anchor.getLocationOnScreen(there);
        float x = there[0] - here[0] + anchor.getWidth() / 2f - view.getWidth() / 2f + toolTip.offsetX;
        float y = there[1] - here[1] - view.getHeight() + toolTip.offsetY;
        view.setX(x);
        view.setY(y);
        if (toolTip.animationType == ToolTip.AnimationType.NONE || toolTip.animationDuration <= 0) {
            return;
        }
        if (toolTip.animationType == ToolTip.AnimationType.FROM_MASTER_VIEW) {
            view.setPivotX(view.getWidth() / 2f);
            view.setPivotY(view.getHeight());
            view.setScaleX(0f);
            view.setScaleY(0f);
            view.animate().scaleX(1f).scaleY(1f).setDuration(toolTip.animationDuration).start();
        } else {
            view.setY(y - view.getHeight());
            view.animate().y(y).setDuration(toolTip.animationDuration).start();
        }
    }
}
