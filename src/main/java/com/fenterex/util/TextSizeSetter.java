/*
 * Sets the TextView's text size from each emitted Integer in scaled pixels, so 14 means 14sp,
 * which the user's font scale then enlarges or shrinks.
 */
package com.fenterex.util;

import android.util.TypedValue;
import android.widget.TextView;

final class TextSizeSetter implements rx.functions.Action1
{
    private TextSizeSetter(TextView textView)
    {
        this.textView = textView;
    }

    public static rx.functions.Action1 create(TextView textView)
    {
        return (new TextSizeSetter(textView));
    }

    public final void call(Object obj)
    {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((Integer)obj).intValue());
    }

    private final TextView textView;
}
