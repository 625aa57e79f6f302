package lynx.stock.widget;

import rx.functions.Action1;

/**
 * Makes the captured view visible on every emission; the emitted value is ignored.
 */
final class ExploreViewFirstAction implements Action1
{
    private final ExploreView exploreView;
    
    private ExploreViewFirstAction(final ExploreView exploreView) {
        this.exploreView = exploreView;
    }
    
    public static Action1 create(final ExploreView exploreView) {
        return new ExploreViewFirstAction(exploreView);
    }
    
    @Override
    public final void call(final Object o) {
        this.exploreView.setVisibility(android.view.View.VISIBLE);
    }
}
