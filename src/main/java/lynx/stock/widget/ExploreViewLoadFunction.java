/*
 * Rx mapping function that discards its input and returns exploreStream() from the captured
 * explore view, replacing each emission with that result.
 */
package lynx.stock.widget;

import rx.functions.Func1;

final class ExploreViewLoadFunction implements Func1
{
    private final ExploreView exploreView;
    
    private ExploreViewLoadFunction(final ExploreView exploreView) {
        this.exploreView = exploreView;
    }
    
    public static Func1 create(final ExploreView exploreView) {
        return new ExploreViewLoadFunction(exploreView);
    }
    
    @Override
    public final Object call(final Object o) {
        return this.exploreView.exploreStream();
    }
}
