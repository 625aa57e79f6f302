/*
 * Casts each emitted value to String and sets it as the TextView's text; bindText binds it for
 * android:text.
 */
package com.fenterex.util;

import android.widget.TextView;

final class TextSetter implements rx.functions.Action1
{

    private TextSetter(TextView textView)
    {
        this.textView = textView;
    }

    public static rx.functions.Action1 create(TextView textView)
    {
        return (new TextSetter(textView));
    }

    public final void call(Object obj)
    {
        textView.setText((String)obj);
    }

    private final TextView textView;
}
