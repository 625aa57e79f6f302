/*
 * Sets the level of the ImageView's drawable from an IntHolder, with level 0 for null; the
 * drawable must be a LevelListDrawable and the value an IntHolder, or the casts throw
 * ClassCastException.
 */
package com.fenterex.util;

import android.graphics.drawable.LevelListDrawable;
import android.widget.ImageView;

import lynx.stock.chat.vm.IntHolder;

final class LevelDrawableSetter implements rx.functions.Action1
{
    private LevelDrawableSetter(ImageView imageView)
    {
        this.imageView = imageView;
    }

    public static rx.functions.Action1 create(ImageView imageView)
    {
        return (new LevelDrawableSetter(imageView));
    }

    public final void call(Object obj)
    {
        ((LevelListDrawable)imageView.getDrawable()).setLevel(obj == null ? 0 : ((IntHolder)obj).intValue());
    }

    private final ImageView imageView;
}
