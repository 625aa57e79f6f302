/*
 * Scores a hand-drawn stroke against rasterized shape templates. The constructor normalizes the
 * stroke into the 28 by 28 box once and records its length and its red pixel counts per half. Each
 * comparison draws a template in black, then the stroke over it in a second colour on a fresh 28
 * by 28 bitmap, and counts the resulting pixels. matchType tries each rectangle or oval template
 * at 18 rotations, and matchArrow tries one arrow template at 36.
 */
package com.instabug.library.view.annotation.recognition;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import com.instabug.library.view.annotation.recognition.ShapeTypes.ShapeType;
import com.instabug.library.view.annotation.util.GeometryUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StrokeAnalyzer {
    private Paint paint;
    private final Path normalizedPath;
    private float length;
    private int pixelCount;
    private int topPixels;
    private int bottomPixels;
    private int leftPixels;
    private int rightPixels;

    public StrokeAnalyzer(Path path) {
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        normalizedPath = PathUtils.normalize(path);
        measure(normalizedPath);
    }

    private void measure(Path path) {
        length = (new PathMeasure(path, false)).getLength();
        Bitmap bitmap = Bitmap.createBitmap(28, 28, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        paint.setColor(Color.RED);
        canvas.drawPath(path, paint);
        int[] colors = new int[784];
        bitmap.getPixels(colors, 0, 28, 0, 0, 28, 28);
        // Pixel n sits at row n / 28 and column n % 28, so indices below 392 are rows 0 to 13, the
        // top half. For example, n = 400 is row 14, column 8: bottom and left.
        for (int n = 0; n < 784; n++) {
            // Only pixels exactly equal to RED are counted; pixels of any other value are ignored.
            if (colors[n] == Color.RED) {
                pixelCount++;
                if (n < 392) {
                    topPixels++;
                } else {
                    bottomPixels++;
                }
                if (n % 28 < 14) {
                    leftPixels++;
                } else {
                    rightPixels++;
                }
            }
        }
    }

    private MatchScore scoreAgainst(Path path, Path against) {
        Bitmap bitmap = Bitmap.createBitmap(28, 28, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        paint.setColor(Color.BLACK);
        canvas.drawPath(path, paint);
        int count = 0;
        int[] colors = new int[784];
        bitmap.getPixels(colors, 0, 28, 0, 0, 28, 28);
        for (int n = 0; n < 784; n++) {
            if (colors[n] == Color.BLACK) {
                count++;
            }
        }
        paint.setColor(-2130706433);
        canvas.drawPath(against, paint);
        colors = new int[784];
        bitmap.getPixels(colors, 0, bitmap.getWidth(), 0, 0, 28, 28);
        float emptyPixels = 0;
        float strayPixels = 0;
        MatchScore result = new MatchScore();
        int sharedPixels = 0;
        // The template was drawn first and its black total became count. Pixels matching the first
        // constant count as shared, pixels left at the stroke's paint colour count as stray, and
        // pixels still black count as uncovered template.
        for (int n = 0; n < 784; n++) {
            int color = colors[n];
            if (color == -8355712) {
                sharedPixels++;
            } else if (color == -2130706433) {
                strayPixels++;
            } else if (color == Color.BLACK) {
                emptyPixels++;
            }
        }
        result.grayPixels = sharedPixels;
        // Stray is taken over the stroke's pixels from measure, and empty over the template's. A
        // zero denominator yields NaN or infinity instead of throwing.
        result.strayRatio = strayPixels / pixelCount;
        result.emptyRatio = emptyPixels / count;
        // Averages template coverage, stroke fit and overlap. For example, count 100, pixelCount
        // 80, shared 60, stray 20 and empty 40 give (0.6 + 0.75 + 0.6) / 3 = 0.65.
        result.score = 1 - result.emptyRatio
                + 1 - result.strayRatio
                + sharedPixels / (float) count;
        result.score = result.score / 3;
        result.leftPixels = leftPixels;
        result.topPixels = topPixels;
        result.rightPixels = rightPixels;
        result.bottomPixels = bottomPixels;
        result.length = length;
        return result;
    }

    public final MatchScore matchType(ShapeType type) {
        List<MatchScore> scores = new ArrayList<>();
        List<ShapeCandidate> candidates = ShapeTemplates.templatesFor(type);
        for (ShapeCandidate candidate : candidates) {
            // Steps of 10 degrees cover 0 to 170; a centred rectangle or oval looks the same after
            // a half turn.
            for (int n = 0; n < 18; n++) {
                int angle = n * 10;
                Path other = PathUtils.rotate(candidate.path, angle);
                MatchScore result = scoreAgainst(other, normalizedPath);
                result.angle = angle;
                result.offset = candidate.offset;
                scores.add(result);
                if (type == ShapeType.OVAL && candidate.offset == 0) {
                    break;
                }
            }
        }
        // The pick is the match with the most shared pixels, and meanScore averages the score over
        // every template and rotation.
        MatchScore best = (MatchScore) Collections.max(scores);
        best.meanScore = averageScore(scores);
        return best;
    }

    public final MatchScore matchArrow() {
        final int step = 10;
        Path strokePath = normalizedPath;
        List<MatchScore> scores = new ArrayList<>();
        // Template: a horizontal line with an arrowhead at its right end
        PointF start = new PointF(0, 14);
        PointF end = new PointF(28, 14);
        float angle = GeometryUtils.angleBetween(end.x, end.y, start.x, start.y);
        PointF left = GeometryUtils.offsetPoint(9, angle + 225, end);
        PointF right = GeometryUtils.offsetPoint(9, angle + 135, end);
        Path path = new Path();
        path.moveTo(start.x, start.y);
        path.lineTo(end.x, end.y);
        path.moveTo(left.x, left.y);
        path.lineTo(end.x, end.y);
        path.lineTo(right.x, right.y);
        // Rotate the template in steps and score each rotation against the stroke
        for (int n = 0; n < 360 / step; n++) {
            int rotation = n * step;
            MatchScore result = scoreAgainst(PathUtils.rotate(path, rotation), strokePath);
            result.angle = rotation;
            // Each entry's angle equals its index times step, which the lookup below relies on.
            scores.add(result);
        }
        MatchScore best = (MatchScore) Collections.max(scores);
        // Near-horizontal angles are kept outright. side() depends only on the stroke's own pixel
        // counts, so it is the same for every rotation.
        boolean keepBest = (best.angle >= 0 && best.angle <= 20)
                || (best.angle <= 360 && best.angle >= 340)
                || (best.angle >= 160 && best.angle <= 200);
        keepBest = keepBest
                || (best.angle > 180 && best.side() == MatchScore.Side.TOP)
                || (best.angle < 180 && best.side() == MatchScore.Side.BOTTOM);
        // Otherwise take the match rotated by 180 degrees
        if (!keepBest) {
            // For example, best 90 with side TOP is not kept and becomes entry 27, the 270 degree
            // match. Best 250 with side BOTTOM becomes entry 7, the 70 degree match.
            if (best.angle < 180) {
                best = scores.get((best.angle + 180) / step);
            } else {
                best = scores.get((best.angle - 180) / step);
            }
            best.meanScore = averageScore(scores);
        }
        return best;
    }

    private static float averageScore(List<MatchScore> scores) {
        float ret = 0;
        for (MatchScore score : scores) {
            ret += score.score;
        }
        return ret / scores.size();
    }
}
