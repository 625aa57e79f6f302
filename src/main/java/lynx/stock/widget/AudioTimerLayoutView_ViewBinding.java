/*
 * ButterKnife binding that finds the timer TextView by id for AudioTimerLayoutView and clears it
 * on unbind.
 */
package lynx.stock.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lynx.stock.R;

public class AudioTimerLayoutView_ViewBinding implements Unbinder {
  private AudioTimerLayoutView target;

  public AudioTimerLayoutView_ViewBinding(AudioTimerLayoutView target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TextView.
    target._timerRecTextView = Utils.findRequiredViewAsType(source, R.id.timer_clock, "field '_timerRecTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    AudioTimerLayoutView target = this.target;
    // Unbinding twice throws because the target has already been dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._timerRecTextView = null;
  }
}
