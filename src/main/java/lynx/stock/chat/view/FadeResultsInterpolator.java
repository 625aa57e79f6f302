/*
 * Animation interpolator whose curve comes from PreviewResultsViewImpl.fadeAlpha, given the
 * captured view and the elapsed fraction Android passes in, which runs from 0 to 1.
 */
package lynx.stock.chat.view;

import android.view.animation.Interpolator;

final class FadeResultsInterpolator implements Interpolator {

    private final PreviewResultsViewImpl view;

    private FadeResultsInterpolator(PreviewResultsViewImpl view) {
        this.view = view;
    }

    public static Interpolator create(PreviewResultsViewImpl view) {
        return new FadeResultsInterpolator(view);
    }

    @Override
    public final float getInterpolation(float input) {
        return PreviewResultsViewImpl.fadeAlpha(view, input);
    }
}
