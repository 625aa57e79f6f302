/*
 * Lets the rating dialog's cancel button reach the builder that created it, via
 * RatingDialogFragment.Builder.access$7600.
 */
package lynx.stock.videochat;

import android.content.DialogInterface;

final class RatingCancelClickListener implements DialogInterface.OnClickListener {
    private final RatingDialogFragment.Builder builder;

    private RatingCancelClickListener(RatingDialogFragment.Builder builder) {
        this.builder = builder;
    }

    public static DialogInterface.OnClickListener create(RatingDialogFragment.Builder builder) {
        return new RatingCancelClickListener(builder);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog and button index are ignored; only the builder is passed.
        RatingDialogFragment.Builder.access$7600(this.builder);
    }
}
