/*
 * Runnable that places the overlay's button just left of its anchor, using the anchor params,
 * screen width and offset. It reads the button's measured size, so its values are only meaningful
 * after layout.
 */
package com.instabug.library.invocation.trigger;

import android.widget.FrameLayout;

final class OverlayButtonPositioner implements Runnable {
  final InvocationOverlay overlay;
  final FrameLayout.LayoutParams params;

  OverlayButtonPositioner(InvocationOverlay overlay, FrameLayout.LayoutParams params) {
    this.overlay = overlay;
    this.params = params;
  }

  @Override
  public final void run() {
    this.params.leftMargin = this.overlay.anchorParams.leftMargin - this.overlay.button.getWidth();
    this.params.rightMargin = this.overlay.screenWidth - this.overlay.anchorParams.leftMargin;
    // Centres the button vertically in a band of (anchor height + offset) / 2 starting at the
    // anchor top. For example, with a height of 200, an offset of 0 and a 60 px button, the top
    // margin is anchorTop + 20.
    this.params.topMargin = this.overlay.anchorParams.topMargin + (((this.overlay.anchorParams.height + this.overlay.offset) / 2) - this.overlay.button.getHeight()) / 2;
    this.overlay.button.setLayoutParams(this.params);
  }
}
