package com.zenlafen.stock.animation;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Fades a view's background out, by its alpha; the view's content stays as it is.
 */
public class BackgroundFadeAnimation extends Animation
{
    private final View view;

    public BackgroundFadeAnimation(View view)
    {
        this.view = view;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t)
    {
        Drawable background = view.getBackground();
        if (background != null) {
            background.mutate().setAlpha(Math.round(255 * (1f - interpolatedTime)));
        }
    }
}
