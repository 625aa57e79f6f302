/*
 * Runs the stored action when an Animator ends, including an end that follows a cancel; a null
 * action is skipped.
 */
package com.fenterex.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class AnimatorEndListener extends AnimatorListenerAdapter
{
    final rx.functions.Action0 action;

    AnimatorEndListener(rx.functions.Action0 action)
    {
        this.action = action;
    }

    @Override
    public final void onAnimationEnd(Animator animation)
    {
        if (action != null)
        {
            action.call();
        }
    }
}
