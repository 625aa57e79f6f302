package com.instabug.library.view.annotation;

import android.graphics.RectF;

/**
 * The box of an annotation, and which of its edges each end of a line annotation sits on.
 */
public class AnnotationBounds extends RectF {

    public enum HorizontalAnchor {
        LEFT,
        RIGHT
    }

    public enum VerticalAnchor {
        TOP,
        BOTTOM
    }

    public HorizontalAnchor startHorizontal = HorizontalAnchor.LEFT;
    public VerticalAnchor startVertical = VerticalAnchor.TOP;
    public HorizontalAnchor endHorizontal = HorizontalAnchor.RIGHT;
    public VerticalAnchor endVertical = VerticalAnchor.BOTTOM;

    public void copyFrom(AnnotationBounds source) {
        set(source);
        startHorizontal = source.startHorizontal;
        startVertical = source.startVertical;
        endHorizontal = source.endHorizontal;
        endVertical = source.endVertical;
    }
}
