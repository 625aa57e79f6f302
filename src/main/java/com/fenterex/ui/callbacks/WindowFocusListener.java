/*
 * Callback told whether the window has gained or lost focus.
 */
package com.fenterex.ui.callbacks;

public interface WindowFocusListener {
    void onWindowFocusChanged(boolean hasFocus);
}
