/*
 * Writes each emitted Integer to the view's background as a color int, not a resource id; a null
 * value fails when unboxed.
 */
package com.fenterex.util;

import android.view.View;

final class BackgroundColorSetter implements rx.functions.Action1
{
    private BackgroundColorSetter(View view)
    {
        this.view = view;
    }

    public static rx.functions.Action1 create(View view)
    {
        return (new BackgroundColorSetter(view));
    }

    public final void call(Object obj)
    {
        view.setBackgroundColor(((Integer)obj).intValue());
    }

    private final View view;
}
