package lynx.stock.util;

import android.graphics.Point;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lynx.stock.chat.KikApplication;

/**
 * Where the member pictures of a group avatar go in its 54dp square (times the scale): one
 * picture with a ring beside it, two overlapping diagonally, three in a triangle, and four or more
 * as four in a ring, each over the one after it (the first redrawn over the last, from
 * getClipOffset to its right). With no members the square holds one ring.
 */
public final class AvatarLayout {

    private static final int MAX_AVATARS = 4;

    private final int avatarCount;
    private final float scale;
    private final List<Point> positions;

    public AvatarLayout(int memberCount, float scale) {
        this.avatarCount = Math.max(0, Math.min(memberCount, MAX_AVATARS));
        this.scale = scale;
        List<Point> points = new ArrayList<>();
        switch (avatarCount) {
            case 0:
                add(points, 27, 27);
                break;
            case 1:
            case 2:
                add(points, 18, 18);
                add(points, 36, 36);
                break;
            case 3:
                add(points, 27, 16);
                add(points, 16, 37);
                add(points, 38, 37);
                break;
            case 4:
                add(points, 15, 15);
                add(points, 15, 39);
                add(points, 39, 39);
                add(points, 39, 15);
                break;
            default:
                break;
        }
        this.positions = Collections.unmodifiableList(points);
    }

    private void add(List<Point> points, float xDp, float yDp) {
        points.add(new Point(dp(xDp), dp(yDp)));
    }

    private int dp(float dp) {
        return KikApplication.dipToPixels(dp * scale);
    }

    public int getBitmapSize() {
        return dp(54f);
    }

    public int getAvatarCount() {
        return avatarCount;
    }

    /** The diameter of each picture. */
    public int getAvatarSize() {
        switch (avatarCount) {
            case 0:
                return dp(54f);
            case 3:
                return dp(30f);
            case 4:
                return dp(28f);
            default:
                return dp(36f);
        }
    }

    /** The transparent gap kept around each picture where it overlaps another. */
    public int getBorderWidth() {
        return dp(2f);
    }

    /** How far right of the first picture's centre its redrawing over the last one starts. */
    public int getClipOffset() {
        return 0;
    }

    public List<Point> getPositions() {
        return positions;
    }

    public Point getPosition(int index) {
        return positions.get(index);
    }
}
