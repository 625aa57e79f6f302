/*
 * Applies each emitted Integer as the color int for links in the TextView's text;
 * bindTextColorLink binds it to android:textColorLink.
 */
package com.fenterex.util;

import android.widget.TextView;

final class LinkTextColorSetter implements rx.functions.Action1
{
    private LinkTextColorSetter(TextView textView)
    {
        this.textView = textView;
    }

    public static rx.functions.Action1 create(TextView textView)
    {
        return (new LinkTextColorSetter(textView));
    }

    public final void call(Object obj)
    {
        textView.setLinkTextColor(((Integer)obj).intValue());
    }

    private final TextView textView;
}
