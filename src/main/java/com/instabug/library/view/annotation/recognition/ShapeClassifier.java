/*
 * Scores a stroke against the oval, arrow and rectangle templates and labels it with the best
 * kind, or NONE when that match leaves too much unexplained. Arrow matches split into LINE or
 * ARROW, or NONE when too long. Rectangles and ovals also report the template inset as size.
 */
package com.instabug.library.view.annotation.recognition;

import android.graphics.Path;

import com.instabug.library.view.annotation.recognition.ShapeTypes.ShapeType;

public final class ShapeClassifier {
    public final Result classify(Path path) {
        Result result = new Result();
        StrokeAnalyzer analyzer = new StrokeAnalyzer(path);
        MatchScore oval = analyzer.matchType(ShapeType.OVAL);
        MatchScore arrow = analyzer.matchArrow();
        MatchScore rect = analyzer.matchType(ShapeType.RECT);
        // The arrow wins only if it is strictly ahead of both. Otherwise the rectangle wins only
        // when strictly higher than the oval, so ties go to the oval.
        if (arrow.score > rect.score && arrow.score > oval.score) {
            // A best match with more than half stray or empty ratio is rejected as NONE.
            if (arrow.strayRatio > .5f || arrow.emptyRatio > .5f) {
                result.type = ShapeType.NONE;
            } else {
                // Length is measured on the stroke after it is scaled into the 28 by 28 box.
                if (arrow.length < 100) {
                    // Pixels spread evenly across the halves mean a plain line. For example, top
                    // 30, bottom 25, left 28 and right 27 give differences 5 and 1, both under 10,
                    // so the result is LINE.
                    if (Math.abs(arrow.topPixels - arrow.bottomPixels) < 10
                            && Math.abs(arrow.rightPixels - arrow.leftPixels) < 10) {
                        result.type = ShapeType.LINE;
                    } else {
                        result.type = ShapeType.ARROW;
                    }
                    result.angle = arrow.angle;
                } else {
                    result.type = ShapeType.NONE;
                }
            }
        } else if (rect.score > oval.score) {
            if (rect.strayRatio > .5f || rect.emptyRatio > .5f) {
                result.type = ShapeType.NONE;
            } else {
                result.type = ShapeType.RECT;
                result.angle = rect.angle;
                result.size = rect.offset;
            }
        } else {
            if (oval.strayRatio > .5f || oval.emptyRatio > .5f) {
                result.type = ShapeType.NONE;
            } else {
                result.type = ShapeType.OVAL;
                result.angle = oval.angle;
                result.size = oval.offset;
            }
        }
        return result;
    }

    public final class Result {
        public float size;
        public ShapeType type;
        public int angle;
    }
}
