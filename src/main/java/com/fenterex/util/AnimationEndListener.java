package com.fenterex.util;

import android.view.animation.Animation;

/**
 * The view-Animation counterpart: runs the action at the end, and skips a null action.
 */
final class AnimationEndListener extends SimpleAnimationListener
{
    final rx.functions.a_2 action;

    AnimationEndListener(rx.functions.a_2 action)
    {
        this.action = action;
    }

    @Override
    public final void onAnimationEnd(Animation animation)
    {
        if (action != null)
        {
            action.a();
        }
    }
}
