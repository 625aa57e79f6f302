/*
 * ButterKnife binding that looks up the four child views of AudioMicLayoutView by id in the
 * inflated source view and clears them on unbind.
 */
package lynx.stock.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nhaarman.supertooltips.ToolTipRelativeLayout;

import lynx.stock.R;

public class AudioMicLayoutView_ViewBinding implements Unbinder {
  private AudioMicLayoutView target;

  public AudioMicLayoutView_ViewBinding(AudioMicLayoutView target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view that is not of the expected type, throws
    // instead of leaving the field null.
    target._mic = Utils.findRequiredViewAsType(source, R.id.mic, "field '_mic'", ImageView.class);
    target._micLayout = Utils.findRequiredView(source, R.id.mic_layout, "field '_micLayout'");
    target._recordingBg = Utils.findRequiredView(source, R.id.mic_recording_bg, "field '_recordingBg'");
    target._toolTipContainer = Utils.findRequiredViewAsType(source, R.id.tooltip_mic, "field '_toolTipContainer'", ToolTipRelativeLayout.class);
  }

  @Override
  public void unbind() {
    AudioMicLayoutView target = this.target;
    // Unbinding twice throws; the target is dropped before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._mic = null;
    target._micLayout = null;
    target._recordingBg = null;
    target._toolTipContainer = null;
  }
}
