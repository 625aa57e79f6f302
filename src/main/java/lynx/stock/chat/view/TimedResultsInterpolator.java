package lynx.stock.chat.view;

import android.view.animation.Interpolator;

/**
 * Interpolator that hands its computation to PreviewResultsViewImpl along with the start time fixed
 * at creation.
 */
final class TimedResultsInterpolator implements Interpolator {

    private final PreviewResultsViewImpl view;
    private final long startTime;

    private TimedResultsInterpolator(PreviewResultsViewImpl view, long startTime) {
        this.view = view;
        this.startTime = startTime;
    }

    /**
     * Each call makes a new instance.
     */
    public static Interpolator create(PreviewResultsViewImpl view, long startTime) {
        return new TimedResultsInterpolator(view, startTime);
    }

    @Override
    public final float getInterpolation(float input) {
        return PreviewResultsViewImpl.blinkAlpha(startTime);
    }
}
