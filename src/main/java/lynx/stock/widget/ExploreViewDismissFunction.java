/*
 * Rx mapping function that ignores its input and returns whatever dismissStream yields on the
 * captured explore view, replacing each emission with that result.
 */
package lynx.stock.widget;

import rx.functions.Func1;

final class ExploreViewDismissFunction implements Func1
{
    private final ExploreView exploreView;
    
    private ExploreViewDismissFunction(final ExploreView exploreView) {
        this.exploreView = exploreView;
    }
    
    public static Func1 create(final ExploreView exploreView) {
        return new ExploreViewDismissFunction(exploreView);
    }
    
    @Override
    public final Object call(final Object o) {
        return this.exploreView.dismissStream();
    }
}
