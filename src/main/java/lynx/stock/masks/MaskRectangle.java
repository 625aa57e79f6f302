package lynx.stock.masks;

import com.elrorel.kik.masks.IRectangle;

/**
 * Where a mask sits on the face frame: its left and top corner and its size, as the mask service
 * gives them.
 */
public final class MaskRectangle implements IRectangle {
    private final float left;
    private final float top;
    private final float width;
    private final float height;

    public MaskRectangle(float left, float top, float width, float height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    @Override
    public float getLeft() {
        return left;
    }

    @Override
    public float getTop() {
        return top;
    }

    @Override
    public float getWidth() {
        return width;
    }

    @Override
    public float getHeight() {
        return height;
    }
}
