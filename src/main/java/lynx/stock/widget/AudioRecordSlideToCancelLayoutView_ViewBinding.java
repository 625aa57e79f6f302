/*
 * ButterKnife binding that finds the glow view by id and clears it on unbind.
 */
package lynx.stock.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lynx.stock.R;

public class AudioRecordSlideToCancelLayoutView_ViewBinding implements Unbinder {
  private AudioRecordSlideToCancelLayoutView target;

  public AudioRecordSlideToCancelLayoutView_ViewBinding(AudioRecordSlideToCancelLayoutView target,
      View source) {
    this.target = target;

    // Throws if the layout has no view with this id.
    target._glow = Utils.findRequiredView(source, R.id.glow, "field '_glow'");
  }

  @Override
  public void unbind() {
    AudioRecordSlideToCancelLayoutView target = this.target;
    // A second unbind throws because the target has already been dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._glow = null;
  }
}
