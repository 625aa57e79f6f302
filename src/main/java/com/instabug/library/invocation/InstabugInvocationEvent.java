/*
 * The ways the SDK can be opened, plus NONE for none.
 */
package com.instabug.library.invocation;

public enum InstabugInvocationEvent {
    NONE,
    SHAKE,
    TWO_FINGER_SWIPE_LEFT,
    FLOATING_BUTTON
}
