/*
 * Builds twelve rectangle or oval templates in the 28 by 28 box once per type and caches them in
 * static lists. Each template is one unit narrower on the left and on the right, while top and
 * bottom stay at 0 and 28. A type other than RECT or OVAL gets null.
 */
package com.instabug.library.view.annotation.recognition;

import android.graphics.Path;
import android.graphics.RectF;

import com.instabug.library.view.annotation.recognition.ShapeTypes.ShapeType;

import java.util.ArrayList;
import java.util.List;

public final class ShapeTemplates {
    private static List<ShapeCandidate> rectTemplates;
    private static List<ShapeCandidate> ovalTemplates;

    public static List<ShapeCandidate> templatesFor(ShapeType type) {
        if (type == ShapeType.RECT) {
            if (rectTemplates != null) {
                return rectTemplates;
            } else {
                rectTemplates = new ArrayList<>();
            }
        } else if (type == ShapeType.OVAL) {
            if (ovalTemplates != null) {
                return ovalTemplates;
            } else {
                ovalTemplates = new ArrayList<>();
            }
        }
        // One RectF is reused, and each add records its current coordinates before the next
        // shrink.
        RectF rect = new RectF(0, 0, 28, 28);
        for (int n = 0; n < 12; n++) {
            ShapeCandidate candidate = new ShapeCandidate();
            rect.left += 1;
            rect.right -= 1;
            if (type == ShapeType.RECT) {
                candidate.path.addRect(rect, Path.Direction.CW);
                rectTemplates.add(candidate);
            } else if (type == ShapeType.OVAL) {
                candidate.path.addOval(rect, Path.Direction.CW);
                ovalTemplates.add(candidate);
            }
            // Offset is the left inset over the box width. The first template has left 1 and
            // offset 1/28, and the twelfth has left 12, width 4 and offset 12/28.
            candidate.offset = rect.left / 28;
        }
        List<ShapeCandidate> ret = null;
        if (type == ShapeType.RECT) {
            ret = rectTemplates;
        } else if (type == ShapeType.OVAL) {
            ret = ovalTemplates;
        }
        return ret;
    }
}
