package lynx.stock.widget;

/**
 * A view that keeps the width-to-height ratio it is given when it is measured.
 */
public interface AspectRatioProvider {
    void setAspectRatio(int aspectWidth, int aspectHeight);
}
