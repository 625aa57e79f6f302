/*
 * Animates a view's background between transparent and the given color by scaling only the color's
 * alpha with the animation's progress. The direction chooses whether the alpha rises or falls.
 */
package com.zenlafen.stock.animation;

import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Fades a view's background color in to the given color from transparent, or out from it to
 * transparent.
 */
public class ColorFade extends Animation
{
    public enum FadeDirection
    {
        IN,
        OUT
    }

    private final View view;
    private final int color;
    private final FadeDirection direction;

    public ColorFade(View view, int color, FadeDirection direction)
    {
        this.view = view;
        this.color = color;
        this.direction = direction;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t)
    {
        // For OUT at time 0.25, shown is 0.75, so an alpha of 255 becomes 191.
        float shown = direction == FadeDirection.IN ? interpolatedTime : 1f - interpolatedTime;
        view.setBackgroundColor(Color.argb(Math.round(Color.alpha(color) * shown), Color.red(color), Color.green(color), Color.blue(color)));
    }
}
