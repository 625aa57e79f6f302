package lynx.stock.chat.presentation;

import android.animation.ValueAnimator;

/**
 * Forwards each animation frame to MediaTrayPresenterImpl through animateTrayHeight. It passes along
 * the start value, end value and duration captured when the listener was created.
 */
final class TrayAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
    private final MediaTrayPresenterImpl presenter;

    private final int startValue;

    private final int endValue;

    private final int duration;

    private TrayAnimationUpdateListener(MediaTrayPresenterImpl presenter, int startValue, int endValue, int duration)
    {
        this.presenter = presenter;
        this.startValue = startValue;
        this.endValue = endValue;
        this.duration = duration;
    }

    public static ValueAnimator.AnimatorUpdateListener create(MediaTrayPresenterImpl presenter, int startValue, int endValue, int duration)
    {
        return new TrayAnimationUpdateListener(presenter, startValue, endValue, duration);
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator)
    {
        MediaTrayPresenterImpl.animateTrayHeight(presenter, startValue, endValue, duration, animator);
    }
}
