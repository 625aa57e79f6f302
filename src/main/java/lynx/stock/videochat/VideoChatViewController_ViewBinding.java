/*
 * Binds the controller's view fields to views found by id in a source view, and clears them again
 * on unbind. The constructor must run before the fields are used, and unbind may be called only
 * once.
 */
package lynx.stock.videochat;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nhaarman.supertooltips.ToolTipRelativeLayout;

import lynx.stock.R;

public class VideoChatViewController_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the bindings cleared.
   */
  private VideoChatViewController controller;

  public VideoChatViewController_ViewBinding(VideoChatViewController target, View source) {
    this.controller = target;
    // Butter Knife's required lookup throws IllegalStateException naming the field if the id is
    // missing or the view has the wrong type.
    target._videoSwitchHolder = Utils.findRequiredViewAsType(source,
        R.id.video_switch_holder, "field '_videoSwitchHolder'", ViewGroup.class);
    target._videoSwitch = Utils.findRequiredViewAsType(source,
        R.id.video_switch, "field '_videoSwitch'", SwitchCompat.class);
    target._videoChatBar = Utils.findRequiredViewAsType(source,
        R.id.video_chat_bar, "field '_videoChatBar'", ViewGroup.class);
    // Untyped lookup, so this field receives a plain View.
    target._activeIconAnimationContainer = Utils.findRequiredView(source,
        R.id.video_active_indicator, "field '_activeIconAnimationContainer'");
    target._chatScreenToolTipRelativeLayout
        = Utils.findRequiredViewAsType(source,
        R.id.tooltip_view, "field '_chatScreenToolTipRelativeLayout'",
        ToolTipRelativeLayout.class);
    target._mediaBarView = Utils.findRequiredViewAsType(source,
        R.id.bottom_tray, "field '_mediaBarView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    VideoChatViewController target = this.controller;
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      // Cleared before the fields, so a second unbind finds null and throws.
      this.controller = null;
      // Nulling each field releases the controller's references to the views.
      target._videoSwitchHolder = null;
      target._videoSwitch = null;
      target._videoChatBar = null;
      target._activeIconAnimationContainer = null;
      target._chatScreenToolTipRelativeLayout = null;
      target._mediaBarView = null;
    }
  }
}
