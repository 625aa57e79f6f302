package com.fenterex.ui.fragment;

/**
 * How the window makes room for the soft keyboard: DEFAULT resizes the content, OVER_DRAW lets the
 * keyboard draw over it.
 */
public enum InputMode {
    DEFAULT,
    OVER_DRAW
}
