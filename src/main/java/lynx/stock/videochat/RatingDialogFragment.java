/*
 * Shows a five-star rating dialog for a call and reports the outcome through a listener. The
 * builder inflates the rating layout, binds the star views, maps each star to a value from 1 to 5,
 * and wires clicks that store the value in the fragment and repaint the stars. The positive button
 * stays disabled until a star is picked, because getDialog re-checks the rating whenever the
 * dialog is fetched. Send passes the stored rating to the callback, and the negative button
 * reports a skip.
 */
package lynx.stock.videochat;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import lynx.stock.R;
import lynx.stock.chat.fragment.KikDialogFragment;

public class RatingDialogFragment extends KikDialogFragment {
    /**
     * Any value above zero counts as a choice and enables the send button in getDialog.
     */
    public int rating = -1; //Invalid

    @Override
    public Dialog getDialog() {
        Dialog dialog = super.getDialog();
        if (dialog != null && dialog instanceof AlertDialog) {
            AlertDialog alertDialog = (AlertDialog) dialog;
            Button button = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            if (button != null) {
                // With no star chosen the rating is -1, so send stays disabled.
                button.setEnabled(rating > 0);
            }
        }
        return dialog;
    }

    public static class Builder extends KikDialogFragment.Builder {
        @BindView(R.id.button_rate_5)
        protected ImageView _fiveStar;
        @BindView(R.id.button_rate_4)
        protected ImageView _fourStar;
        @BindView(R.id.button_rate_1)
        protected ImageView _oneStar;
        @BindView(R.id.button_rate_3)
        protected ImageView _threeStar;
        @BindView(R.id.button_rate_2)
        protected ImageView _twoStar;
        final CallRatingListener callback;
        final Map<ImageView, Integer> starValues;

        public Builder(Context context, CallRatingListener callback) {
            // The fragment is created first so that the click handlers below can reach it and its
            // rating.
            fragment = new RatingDialogFragment();
            this.callback = callback;
            View view = View.inflate(context, R.layout.rating_dialog, null);
            setCustomView(view);

            // Must run before starValues is built, since the star fields are null until bound and
            // ImmutableMap.of rejects null keys.
            ButterKnife.bind(this, view);

            starValues = ImmutableMap.of(
                    _oneStar, 1,
                    _twoStar, 2,
                    _threeStar, 3,
                    _fourStar, 4,
                    _fiveStar, 5);

            for (ImageView star : starValues.keySet()) {
                star.setOnClickListener(v -> {
                    // Clicking _threeStar, for example, yields 3, which enables send and becomes
                    // the stored rating.
                    int value = starValues.get(star);
                    ((AlertDialog) fragment.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
                    ((RatingDialogFragment) fragment).rating = value;
                    // Fill every star up to the selected one, empty the rest
                    for (ImageView other : starValues.keySet()) {
                        // With value 3, stars 1 to 3 get the filled image and stars 4 and 5 the
                        // empty one.
                        if (starValues.get(other) <= value) {
                            other.setImageResource(R.drawable.rating_star);
                            continue;
                        }
                        other.setImageResource(R.drawable.rating_star_empty);
                    }
                });
            }

            // The rating is read when the button is pressed, so the last star chosen is the one
            // sent.
            setPositiveButtonResource(R.string.title_send,
                    (dialog, which) -> callback.onRatingSubmitted(((RatingDialogFragment) fragment).rating));
            setNegativeButtonResource(R.string.not_now_camelcase, (dialog, which) -> callback.onRatingSkipped());
            setTitleResource(R.string.title_rate_quality);
            setCancelable(false);
        }

        /**
         * Fires onRatingShown on every call to build, before the fragment is built.
         */
        @Override
        public final KikDialogFragment build() {
            callback.onRatingShown();
            return super.build();
        }
    }

}
