/*
 * Fills AudioEffectsLayoutView's bound fields by looking up each view by id in source;
 * ButterKnife.bind finds this class from the target's class name plus _ViewBinding. A lookup fails
 * with an exception whose message names the field if the view is missing or has the wrong type.
 * unbind nulls the same fields and drops the target.
 */
package lynx.stock.widget;

import android.view.View;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lynx.stock.R;

public class AudioEffectsLayoutView_ViewBinding implements Unbinder {
  private AudioEffectsLayoutView target;

  public AudioEffectsLayoutView_ViewBinding(AudioEffectsLayoutView target, View source) {
    this.target = target;

    target._effectNone = Utils.findRequiredViewAsType(source, R.id.effect_none, "field '_effectNone'", ToggleButton.class);
    target._effectBaby = Utils.findRequiredViewAsType(source, R.id.effect_baby, "field '_effectBaby'", ToggleButton.class);
    target._effectRobot = Utils.findRequiredViewAsType(source, R.id.effect_robot, "field '_effectRobot'", ToggleButton.class);
    target._effectEvil = Utils.findRequiredViewAsType(source, R.id.effect_evil, "field '_effectEvil'", ToggleButton.class);
    target._effectAlien = Utils.findRequiredViewAsType(source, R.id.effect_alien, "field '_effectAlien'", ToggleButton.class);
    target._effectBunny = Utils.findRequiredViewAsType(source, R.id.effect_bunny, "field '_effectBunny'", ToggleButton.class);
    target._view = Utils.findRequiredView(source, R.id.effects_layout, "field '_view'");
  }

  @Override
  public void unbind() {
    AudioEffectsLayoutView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so the check above makes any second
    // unbind throw.
    this.target = null;

    target._effectNone = null;
    target._effectBaby = null;
    target._effectRobot = null;
    target._effectEvil = null;
    target._effectAlien = null;
    target._effectBunny = null;
    target._view = null;
  }
}
