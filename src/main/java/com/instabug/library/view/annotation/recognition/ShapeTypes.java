/*
 * Labels the classifier assigns; NONE marks a rejected stroke.
 */
package com.instabug.library.view.annotation.recognition;

public final class ShapeTypes {
    public enum ShapeType {
        ARROW,
        RECT,
        OVAL,
        LINE,
        NONE
    }
}
