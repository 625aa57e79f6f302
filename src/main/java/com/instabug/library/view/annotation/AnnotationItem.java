/*
 * Pairs one annotation with the bounds object it owns, and draws the annotation into those bounds.
 */
package com.instabug.library.view.annotation;

import android.graphics.Canvas;

import com.instabug.library.view.annotation.shape.Annotation;

/**
 * An annotation and its bounds; a locked item can't be undone.
 */
public class AnnotationItem {

    private final Annotation annotation;
    private final AnnotationBounds bounds = new AnnotationBounds();
    /**
     * Only stored and returned here; this class doesn't check it.
     */
    private boolean locked;

    public AnnotationItem(Annotation annotation) {
        this.annotation = annotation;
    }

    public Annotation getAnnotation() {
        return annotation;
    }

    public AnnotationBounds getBounds() {
        return bounds;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void draw(Canvas canvas) {
        // The same bounds object goes in as both arguments.
        annotation.draw(canvas, bounds, bounds);
    }
}
