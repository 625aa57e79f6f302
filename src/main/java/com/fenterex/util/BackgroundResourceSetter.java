/*
 * Treats each emitted Integer as a drawable resource id and loads it as the view's background; a
 * null value throws NullPointerException on unboxing.
 */
package com.fenterex.util;

import android.view.View;

final class BackgroundResourceSetter implements rx.functions.Action1
{

    private BackgroundResourceSetter(View view)
    {
        this.view = view;
    }

    public static rx.functions.Action1 create(View view)
    {
        return (new BackgroundResourceSetter(view));
    }

    public final void call(Object obj)
    {
        view.setBackgroundResource(((Integer)obj).intValue());
    }

    private final View view;
}
