/*
 * Lets the rating dialog's submit button reach the builder that created it, via
 * RatingDialogFragment.Builder.access$6900.
 */
package lynx.stock.videochat;

import android.content.DialogInterface;

final class RatingSubmitClickListener implements DialogInterface.OnClickListener {
    private final RatingDialogFragment.Builder builder;

    private RatingSubmitClickListener(RatingDialogFragment.Builder builder) {
        this.builder = builder;
    }

    public static DialogInterface.OnClickListener create(RatingDialogFragment.Builder builder) {
        return new RatingSubmitClickListener(builder);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog and button index are ignored; only the builder is passed.
        RatingDialogFragment.Builder.access$6900(this.builder);
    }
}
