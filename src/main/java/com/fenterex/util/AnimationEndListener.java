/*
 * Runs the stored action when a view Animation ends; with a null action the end callback does
 * nothing.
 */
package com.fenterex.util;

import android.view.animation.Animation;

final class AnimationEndListener extends AnimationListenerAdapter
{
    final rx.functions.Action0 action;

    AnimationEndListener(rx.functions.Action0 action)
    {
        this.action = action;
    }

    @Override
    public final void onAnimationEnd(Animation animation)
    {
        if (action != null)
        {
            action.call();
        }
    }
}
