package lynx.stock.widget;

/**
 * Callbacks for a changed index range and for per-index selection changes.
 */
public interface PageChangeListener
{
    void onRangeChanged(final int p0, final int p1);
    
    void onIndexSelected(final int p0);
    
    void onIndexDeselected(final int p0);
}
