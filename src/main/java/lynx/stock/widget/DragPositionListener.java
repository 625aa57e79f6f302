package lynx.stock.widget;

/**
 * Callbacks for a drag: its start at an index, each move from one index to another, and its end.
 */
public interface DragPositionListener
{
    void onDragMoved(final int fromPosition, final int toPosition);
    
    void onDragStarted(final int position);
    
    void onDragEnded(final int position);
}
