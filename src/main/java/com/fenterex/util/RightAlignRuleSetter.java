/*
 * Rx action that turns RelativeLayout's ALIGN_PARENT_RIGHT rule on or off for its view from each
 * emitted Boolean. The view's layout params must be RelativeLayout.LayoutParams, or the cast
 * throws.
 */
package com.fenterex.util;

import android.view.View;
import android.widget.RelativeLayout;

final class RightAlignRuleSetter implements rx.functions.Action1 {
    private final View view;

    private RightAlignRuleSetter(View view) {
        this.view = view;
    }

    public static rx.functions.Action1 create(View view) {
        return new RightAlignRuleSetter(view);
    }

    @Override
    public final void call(Object o) {
        View view = this.view;
        boolean alignParentRight = (boolean) o;
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
        if (alignParentRight) {
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        } else {
            // A subject of 0 switches the rule off, so false undoes an earlier true.
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
        }
        // Reassigning the params triggers a relayout, so the rule change takes effect.
        view.setLayoutParams(lp);
    }
}
