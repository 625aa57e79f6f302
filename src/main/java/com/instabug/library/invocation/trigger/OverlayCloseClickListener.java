/*
 * Close-button handler that acts only while the overlay is shown. It hides the overlay, stops its
 * controller, resets its state and cancels a pending hide, then disables the setting toggle if the
 * overlay had enabled it.
 */
package com.instabug.library.invocation.trigger;

import android.view.View;

import com.instabug.library.Instabug;
import com.instabug.library.util.SettingToggle;

final class OverlayCloseClickListener implements View.OnClickListener {
  final InvocationOverlay overlay;

  OverlayCloseClickListener(InvocationOverlay overlay) {
    this.overlay = overlay;
  }

  @Override
  public final void onClick(View view) {
    if (this.overlay.shown) {
      this.overlay.hide();
      this.overlay.controller.stop();
      InvocationOverlay.resetState(this.overlay);
      this.overlay.handler.removeCallbacks(this.overlay.hideRunnable);
      if (this.overlay.enabled) {
        SettingToggle.disable(Instabug.getApplicationContext());
      }
    }
  }
}
