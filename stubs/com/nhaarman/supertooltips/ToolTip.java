// Stand-in for com.nhaarman.supertooltips.ToolTip (the app's variant of the SuperToolTips library;
// the served 3.0.0 lacks the duration, padding, offset and shadow setters its callers use): the
// description of one tooltip, read by ToolTipView. The setters keep the short names the callers use.
package com.nhaarman.supertooltips;

public class ToolTip {

    public enum AnimationType {
        FROM_MASTER_VIEW,
        FROM_TOP,
        NONE
    }

    AnimationType animationType = AnimationType.FROM_MASTER_VIEW;
    long animationDuration;
    CharSequence text;
    int color = 0xff333333;
    int paddingHorizontal;
    int paddingVertical;
    int offsetX;
    int offsetY;
    int cornerRadius;
    boolean shadow;
    int shadowColor = 0x40000000;
    int shadowOffset;
    boolean pointer = true;

    /** How it appears, and in how many milliseconds. */
    public ToolTip a(AnimationType type, long durationMs) {
        animationType = type;
        animationDuration = durationMs;
        return this;
    }

    /** The text. */
    public ToolTip a(CharSequence text) {
        this.text = text;
        return this;
    }

    /** The bubble's colour. */
    public ToolTip a(int color) {
        this.color = color;
        return this;
    }

    /** The corner radius, in pixels. */
    public ToolTip b(int radius) {
        cornerRadius = radius;
        return this;
    }

    /** The shadow's colour. */
    public ToolTip c(int color) {
        shadowColor = color;
        return this;
    }

    /** The horizontal shift from the point above the anchor's middle, in pixels. */
    public ToolTip d(int offset) {
        offsetX = offset;
        return this;
    }

    /** The bubble is drawn without the pointer toward the anchor. */
    public ToolTip d() {
        pointer = false;
        return this;
    }

    /** The padding left and right of the text, in pixels. */
    public ToolTip e(int padding) {
        paddingHorizontal = padding;
        return this;
    }

    /** The bubble casts a shadow. */
    public ToolTip e() {
        shadow = true;
        return this;
    }

    /** The padding above and below the text, in pixels. */
    public ToolTip f(int padding) {
        paddingVertical = padding;
        return this;
    }

    /** How far the shadow falls below the bubble, in pixels. */
    public ToolTip g(int offset) {
        shadowOffset = offset;
        return this;
    }

    /** The vertical shift from the point just above the anchor, in pixels. */
    public ToolTip h(int offset) {
        offsetY = offset;
        return this;
    }
}
