/*
 * Callback taking one boolean: true for visible, false for hidden.
 */
package com.instabug.library;

public interface VisibilityChangeListener {

    void onVisibilityChanged(boolean isVisible);
}
