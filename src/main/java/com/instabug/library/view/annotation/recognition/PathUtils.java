/*
 * Copies paths into a 28 by 28 box. rotate turns a path about the box centre (14, 14) and then
 * normalizes again, so the result fills the box.
 */
package com.instabug.library.view.annotation.recognition;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class PathUtils {
    private static final RectF unitBounds = new RectF(0, 0, 28, 28);

    public static Path normalize(Path path) {
        Path normalized = new Path(path);
        RectF bounds = new RectF();
        normalized.computeBounds(bounds, true);
        Matrix matrix = new Matrix();
        // CENTER keeps the aspect ratio: a 100 by 50 stroke is scaled by 0.28 to 28 by 14 and
        // centred between y 7 and 21.
        matrix.setRectToRect(bounds, unitBounds, Matrix.ScaleToFit.CENTER);
        normalized.transform(matrix);
        return normalized;
    }

    public static Path rotate(Path path, int degrees) {
        Path rotated = new Path(path);
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees, 14f, 14f);
        rotated.transform(matrix);
        return normalize(rotated);
    }

}
