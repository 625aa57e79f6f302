package lynx.stock.widget;

import rx.functions.Action1;

/**
 * Makes the captured view visible on every emission; the emitted value is ignored.
 */
final class ExploreViewShowAction implements Action1
{
    private final ExploreView exploreView;
    
    private ExploreViewShowAction(final ExploreView exploreView) {
        this.exploreView = exploreView;
    }
    
    public static Action1 create(final ExploreView exploreView) {
        return new ExploreViewShowAction(exploreView);
    }
    
    @Override
    public final void call(final Object o) {
        this.exploreView.setVisibility(android.view.View.VISIBLE);
    }
}
