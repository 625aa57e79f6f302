/*
 * Shrinks a view to zero height by rewriting its layout height on each frame and asking for a new
 * layout.
 */
package com.zenlafen.stock.animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Collapses a view from the given height to none, by its layout height.
 */
public class HeightAnimation extends Animation
{
    private final View view;
    private final int startHeight;

    public HeightAnimation(View view, int startHeight)
    {
        this.view = view;
        this.startHeight = startHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t)
    {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            // startHeight 200 at time 0.3 gives 140.
            params.height = Math.round(startHeight * (1f - interpolatedTime));
            view.requestLayout();
        }
    }

    @Override
    public boolean willChangeBounds()
    {
        // Returning true tells the animation framework that the view's size changes on every
        // frame.
        return true;
    }
}
