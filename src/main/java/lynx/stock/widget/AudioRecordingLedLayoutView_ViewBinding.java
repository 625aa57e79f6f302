/*
 * ButterKnife binding that looks up the led view and the AudioLedCakeView by id for
 * AudioRecordingLedLayoutView and nulls them on unbind.
 */
package lynx.stock.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lynx.stock.R;

public class AudioRecordingLedLayoutView_ViewBinding implements Unbinder {
  private AudioRecordingLedLayoutView target;

  public AudioRecordingLedLayoutView_ViewBinding(AudioRecordingLedLayoutView target, View source) {
    this.target = target;

    target._led = Utils.findRequiredView(source, R.id.led, "field '_led'");
    // Throws if the id is missing or the view is not an AudioLedCakeView.
    target._cake = Utils.findRequiredViewAsType(source, R.id.cake, "field '_cake'", AudioLedCakeView.class);
  }

  @Override
  public void unbind() {
    AudioRecordingLedLayoutView target = this.target;
    // Unbinding twice throws because the target has already been dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._led = null;
    target._cake = null;
  }
}
