package lynx.stock.chat.view;

import android.view.animation.Interpolator;

/**
 * Interpolator that hands its computation to PreviewResultsViewImpl along with the duration fixed
 * at creation.
 */
final class TimedResultsInterpolator implements Interpolator {

    private final PreviewResultsViewImpl view;
    private final long duration;

    private TimedResultsInterpolator(PreviewResultsViewImpl view, long duration) {
        this.view = view;
        this.duration = duration;
    }

    /**
     * Each call makes a new instance.
     */
    public static Interpolator create(PreviewResultsViewImpl view, long duration) {
        return new TimedResultsInterpolator(view, duration);
    }

    @Override
    public final float getInterpolation(float f) {
        return PreviewResultsViewImpl.access$8000(duration);
    }
}
