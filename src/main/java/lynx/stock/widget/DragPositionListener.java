package lynx.stock.widget;

/**
 * Callbacks for a changed index range and for per-index selection changes.
 */
public interface DragPositionListener
{
    void onRangeChanged(final int fromPosition, final int toPosition);
    
    void onIndexSelected(final int position);
    
    void onIndexDeselected(final int position);
}
