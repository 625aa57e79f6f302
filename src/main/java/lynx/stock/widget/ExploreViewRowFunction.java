/*
 * Rx mapping function that ignores its input and returns the captured explore view's rowCount at
 * the moment of each call.
 */
package lynx.stock.widget;

import rx.functions.Func1;

final class ExploreViewRowFunction implements Func1
{
    private final ExploreView exploreView;
    
    private ExploreViewRowFunction(final ExploreView exploreView) {
        this.exploreView = exploreView;
    }
    
    public static Func1 create(final ExploreView exploreView) {
        return new ExploreViewRowFunction(exploreView);
    }
    
    @Override
    public final Object call(final Object o) {
        return this.exploreView.rowCount();
    }
}
