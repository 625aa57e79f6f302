/*
 * Opens, closes and reports a screen's state, with a settable ScreenListener.
 */
package com.fenterex.ui.callbacks;

import kik.core.interfaces.ScreenListener;

public interface ScreenController
{
    void open();

    void close();

    boolean isOpen();

    void setListener(ScreenListener listener);
}
