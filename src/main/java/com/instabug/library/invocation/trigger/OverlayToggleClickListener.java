/*
 * Flips the setting toggle based on the overlay settings' current state. It mirrors the new value
 * into the overlay's enabled flag, which the close listener reads later.
 */
package com.instabug.library.invocation.trigger;

import android.view.View;

import com.instabug.library.Instabug;
import com.instabug.library.util.SettingToggle;

final class OverlayToggleClickListener implements View.OnClickListener {
  final InvocationOverlay overlay;

  OverlayToggleClickListener(InvocationOverlay overlay) {
    this.overlay = overlay;
  }

  @Override
  public final void onClick(View view) {
    if (this.overlay.settings.isEnabled()) {
      SettingToggle.disable(Instabug.getApplicationContext());
      this.overlay.enabled = false;
      return;
    }
    SettingToggle.enable(Instabug.getApplicationContext());
    this.overlay.enabled = true;
  }
}
