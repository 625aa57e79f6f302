/*
 * Binds one star ImageView to its builder, so a tap tells the builder which star was chosen.
 */
package lynx.stock.videochat;

import android.view.View;
import android.widget.ImageView;

final class RatingStarClickListener implements View.OnClickListener {
    private final RatingDialogFragment.Builder builder;
    private final ImageView imageView;

    private RatingStarClickListener(RatingDialogFragment.Builder builder, ImageView imageView) {
        this.builder = builder;
        this.imageView = imageView;
    }

    public static View.OnClickListener create(RatingDialogFragment.Builder builder, ImageView imageView) {
        return new RatingStarClickListener(builder, imageView);
    }

    @Override
    public final void onClick(View view) {
        // The ImageView captured at creation is passed, not the clicked view, so each star needs
        // its own listener instance.
        RatingDialogFragment.Builder.access$5900(this.builder, this.imageView);
    }
}
