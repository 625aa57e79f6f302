package com.instabug.library.view.annotation.recognition;

import android.graphics.Path;

import com.instabug.library.view.annotation.recognition.ShapeTypes.ShapeType;

public final class ShapeClassifier {
    public final Result2 classify(Path path) {
        Result2 result2 = new Result2();
        StrokeAnalyzer analyzer = new StrokeAnalyzer(path);
        MatchScore oval = analyzer.matchType(ShapeType.OVAL);
        MatchScore arrow = analyzer.matchArrow();
        MatchScore rect = analyzer.matchType(ShapeType.RECT);
        // The arrow must beat both other scores strictly. A tie falls through, and a rect-oval tie
        // goes to oval.
        if (arrow.score > rect.score && arrow.score > oval.score) {
            // A best match with more than half overlap or empty ratio is rejected as NONE.
            if (arrow.overlap > .5f || arrow.emptyRatio > .5f) {
                result2.type = ShapeType.NONE;
            } else {
                if (arrow.length < 100) {
                    // LINE is chosen when the stroke pixels split evenly, within 10, between
                    // top/bottom and left/right halves.
                    if (Math.abs(arrow.topPixels - arrow.bottomPixels) < 10
                            && Math.abs(arrow.rightPixels - arrow.leftPixels) < 10) {
                        result2.type = ShapeType.LINE;
                    } else {
                        result2.type = ShapeType.ARROW;
                    }
                    result2.angle = arrow.angle;
                } else {
                    result2.type = ShapeType.NONE;
                }
            }
        } else if (rect.score > oval.score) {
            if (rect.overlap > .5f || rect.emptyRatio > .5f) {
                result2.type = ShapeType.NONE;
            } else {
                result2.type = ShapeType.RECT;
                result2.angle = rect.angle;
                result2.size = rect.offset;
            }
        } else {
            if (oval.overlap > .5f || oval.emptyRatio > .5f) {
                result2.type = ShapeType.NONE;
            } else {
                result2.type = ShapeType.OVAL;
                result2.angle = oval.angle;
                result2.size = oval.offset;
            }
        }
        return result2;
    }

    /**
     * type is set on every path. angle and size stay 0 when the result is NONE, and size is set
     * only for RECT and OVAL.
     */
    public final class Result2 {
        public float size;
        public ShapeType type;
        public int angle;
    }
}
