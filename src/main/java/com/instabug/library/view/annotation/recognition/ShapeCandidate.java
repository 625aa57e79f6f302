/*
 * A template path with the fraction of the box it is inset by.
 */
package com.instabug.library.view.annotation.recognition;

import android.graphics.Path;

public final class ShapeCandidate {
    float offset;
    Path path = new Path();
}
