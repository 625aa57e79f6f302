package lynx.stock.widget;

/**
 * Runnable that resets the captured view to its collapsed lines each time it runs.
 */
final class ExpandingTextViewResetRunnable implements Runnable
{
    private final ExpandingTextView expandingView;
    
    private ExpandingTextViewResetRunnable(final ExpandingTextView expandingView) {
        this.expandingView = expandingView;
    }
    
    public static Runnable create(final ExpandingTextView expandingTextView) {
        return new ExpandingTextViewResetRunnable(expandingTextView);
    }
    
    @Override
    public final void run() {
        this.expandingView.collapse();
    }
}
