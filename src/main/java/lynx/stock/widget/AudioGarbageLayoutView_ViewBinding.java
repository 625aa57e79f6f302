/*
 * Connects the three views that AudioGarbageLayoutView animates to its fields. The constructor
 * looks each one up by id in the inflated layout through Utils.findRequiredView, and unbind clears
 * them again.
 */
package lynx.stock.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lynx.stock.R;

public class AudioGarbageLayoutView_ViewBinding implements Unbinder {
  private AudioGarbageLayoutView target;

  public AudioGarbageLayoutView_ViewBinding(AudioGarbageLayoutView target, View source) {
    this.target = target;

    target._garbage = Utils.findRequiredView(source, R.id.garbage_layout, "field '_garbage'");
    target._binLid = Utils.findRequiredView(source, R.id.bin_lid, "field '_binLid'");
    target._binBody = Utils.findRequiredView(source, R.id.bin_body, "field '_binBody'");
  }

  @Override
  public void unbind() {
    AudioGarbageLayoutView target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._garbage = null;
    target._binLid = null;
    target._binBody = null;
  }
}
