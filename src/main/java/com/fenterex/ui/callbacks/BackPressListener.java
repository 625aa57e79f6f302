/*
 * Two back-press callbacks, each returning a boolean to its caller.
 */
package com.fenterex.ui.callbacks;

public interface BackPressListener
{
    boolean onHardBackPressed();
    boolean handleBackPress();
}
