/*
 * Holds the measurements of one template comparison. Ordering looks only at grayPixels, so the
 * maximum is the match with the most shared pixels, whatever its score.
 */
package com.instabug.library.view.annotation.recognition;

public final class MatchScore implements Comparable {
    float score;
    int grayPixels;
    float strayRatio;
    float emptyRatio;
    int angle;
    float offset;
    float meanScore;
    int leftPixels;
    int topPixels;
    int rightPixels;
    int bottomPixels;
    float length;

    @Override
    public final int compareTo(Object another) {
        MatchScore other = (MatchScore) another;
        return other.grayPixels > grayPixels ? -1 : other.grayPixels < grayPixels ? 1 : 0;
    }

    public final Side side() {
        // Equal top and bottom counts give TOP.
        return bottomPixels > topPixels ? Side.BOTTOM : Side.TOP;
    }

    public enum Side {
        LEFT, TOP, RIGHT, BOTTOM
    }
}
