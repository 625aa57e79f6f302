/*
 * Each show removes any bar still up and cancels its pending hide. It then builds a fresh frame
 * over the whole window, with the toggle at bottom centre and the close button at the top, and
 * schedules hideRunnable. The button can only be placed after layout, so OverlayButtonPositioner
 * is posted to it. Both the timer and the close listener end in hide plus resetState. show must
 * run on the main thread, since it builds views and the handler posts there.
 */
package com.instabug.library.invocation.trigger;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ToggleButton;

import com.instabug.library.Instabug;
import com.instabug.library.util.SettingToggle;

/**
 * A small bar put beside an anchor on the current screen for a few seconds: its toggle switches
 * the SettingToggle, its close button stops the trigger it was shown for (controller).
 */
public final class InvocationOverlay {

    private static final long SHOW_MILLIS = 5000;

    final SettingToggle settings;
    final InputDetector<?> controller;
    final Handler handler = new Handler(Looper.getMainLooper());
    final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
            resetState(InvocationOverlay.this);
        }
    };
    /**
     * Read from the SettingToggle once, at construction. The close listener checks it to decide
     * whether to disable the setting.
     */
    boolean enabled;
    /**
     * Set by show and cleared by resetState. The close listener acts only while it is true.
     */
    boolean shown;
    FrameLayout.LayoutParams anchorParams;
    View button;
    int screenWidth;
    int offset;
    private ViewGroup layout;

    public InvocationOverlay(InputDetector<?> controller) {
        this.controller = controller;
        this.settings = new SettingToggle(Instabug.getApplicationContext());
        this.enabled = settings.isEnabled();
    }

    /**
     * Shows the bar on the activity beside the anchor's place, for a few seconds.
     */
    public final void show(Activity activity, FrameLayout.LayoutParams anchor, int offset) {
        // Cancelling first keeps an earlier bar's timer from hiding this new bar early.
        handler.removeCallbacks(hideRunnable);
        hide();
        this.anchorParams = anchor;
        this.offset = offset;
        // Width in pixels that the positioner subtracts the anchor's left margin from to get the
        // button's right margin.
        this.screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        layout = new FrameLayout(activity);
        ToggleButton toggle = new ToggleButton(activity);
        toggle.setChecked(settings.isEnabled());
        toggle.setOnClickListener(new OverlayToggleClickListener(this));
        button = new android.widget.Button(activity);
        ((android.widget.Button) button).setText("\u00d7");
        button.setOnClickListener(new OverlayCloseClickListener(this));
        FrameLayout.LayoutParams buttonParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
        layout.addView(toggle, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        layout.addView(button, buttonParams);
        activity.getWindow().addContentView(layout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Posted so it runs after layout, when the button's size is known. shown is already true
        // by then.
        button.post(new OverlayButtonPositioner(this, buttonParams));
        shown = true;
        handler.postDelayed(hideRunnable, SHOW_MILLIS);
    }

    final void hide() {
        // Checking the parent makes a second hide, or a hide with no bar up, do nothing.
        if (layout != null && layout.getParent() instanceof ViewGroup) {
            ((ViewGroup) layout.getParent()).removeView(layout);
        }
        layout = null;
    }

    /**
     * Clears only the fields that the positioner and close listener use. hide is what removes the
     * layout.
     */
    static void resetState(InvocationOverlay overlay) {
        overlay.shown = false;
        overlay.anchorParams = null;
        overlay.button = null;
    }
}
