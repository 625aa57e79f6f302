/*
 * Runnable that calls refresh on the captured explore view each time it runs, so a refresh can be
 * posted or scheduled.
 */
package lynx.stock.widget;

final class ExploreViewRefreshRunnable implements Runnable
{
    private final ExploreView exploreView;
    
    private ExploreViewRefreshRunnable(final ExploreView exploreView) {
        this.exploreView = exploreView;
    }
    
    public static Runnable create(final ExploreView exploreView) {
        return new ExploreViewRefreshRunnable(exploreView);
    }
    
    @Override
    public final void run() {
        this.exploreView.refresh();
    }
}
