/*
 * Adapts a ValueAnimator to MediaTrayPresenterImpl's media-area height update: an animator given
 * this listener drives animateMediaAreaHeight once per frame for one presenter.
 */
package lynx.stock.chat.presentation;

import android.animation.ValueAnimator;

/**
 * Same shape as TrayAnimationUpdateListener, but frames go to animateMediaAreaHeight. The captured start,
 * end and duration stay fixed for the listener's lifetime.
 */
final class TrayAnimationFrameListener implements ValueAnimator.AnimatorUpdateListener
{
    private final MediaTrayPresenterImpl presenter;

    private final int startValue;

    private final int endValue;

    private final int duration;

    private TrayAnimationFrameListener(MediaTrayPresenterImpl presenter, int startValue, int endValue, int duration)
    {
        this.presenter = presenter;
        this.startValue = startValue;
        this.endValue = endValue;
        this.duration = duration;
    }

    /**
     * The constructor is private, so create is the only way to get one. A new listener is needed
     * for each different start, end or duration.
     */
    public static ValueAnimator.AnimatorUpdateListener create(MediaTrayPresenterImpl presenter, int startValue, int endValue, int duration)
    {
        return new TrayAnimationFrameListener(presenter, startValue, endValue, duration);
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator)
    {
        MediaTrayPresenterImpl.animateMediaAreaHeight(presenter, startValue, endValue, duration, animator);
    }
}
