/*
 * Binds the five star image views of a rating dialog builder to views found by id in an inflated
 * layout, and clears them again on unbind. The constructor fills all five fields in one pass, and
 * unbind can succeed only once per binding.
 */
package lynx.stock.videochat;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lynx.stock.R;

public class RatingDialogFragment$Builder_ViewBinding implements Unbinder {
  private RatingDialogFragment.Builder target;

  public RatingDialogFragment$Builder_ViewBinding(RatingDialogFragment.Builder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is not found in the source
    // view.
    target._oneStar = Utils.findRequiredViewAsType(source, R.id.button_rate_1, "field '_oneStar'", ImageView.class);
    target._twoStar = Utils.findRequiredViewAsType(source, R.id.button_rate_2, "field '_twoStar'", ImageView.class);
    target._threeStar = Utils.findRequiredViewAsType(source, R.id.button_rate_3, "field '_threeStar'", ImageView.class);
    target._fourStar = Utils.findRequiredViewAsType(source, R.id.button_rate_4, "field '_fourStar'", ImageView.class);
    target._fiveStar = Utils.findRequiredViewAsType(source, R.id.button_rate_5, "field '_fiveStar'", ImageView.class);
  }

  @Override
  public void unbind() {
    RatingDialogFragment.Builder target = this.target;
    // A second unbind finds target already null and throws here, so unbinding is a one-time step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._oneStar = null;
    target._twoStar = null;
    target._threeStar = null;
    target._fourStar = null;
    target._fiveStar = null;
  }
}
