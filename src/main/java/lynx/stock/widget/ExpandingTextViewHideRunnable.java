/*
 * Runnable that collapses the captured expanding view each time it runs, so the collapse can be
 * posted or scheduled as a task.
 */
package lynx.stock.widget;

final class ExpandingTextViewHideRunnable implements Runnable
{
    private final ExpandingTextView expandingView;
    
    private ExpandingTextViewHideRunnable(final ExpandingTextView expandingView) {
        this.expandingView = expandingView;
    }
    
    public static Runnable create(final ExpandingTextView expandingTextView) {
        return new ExpandingTextViewHideRunnable(expandingTextView);
    }
    
    @Override
    public final void run() {
        this.expandingView.collapse();
    }
}
