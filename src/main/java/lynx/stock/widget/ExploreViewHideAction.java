package lynx.stock.widget;

import rx.functions.Action1;

/**
 * Hides the captured view (gone) on every emission; the emitted value is ignored.
 */
final class ExploreViewHideAction implements Action1
{
    private final ExploreView exploreView;
    
    private ExploreViewHideAction(final ExploreView exploreView) {
        this.exploreView = exploreView;
    }
    
    public static Action1 create(final ExploreView exploreView) {
        return new ExploreViewHideAction(exploreView);
    }
    
    @Override
    public final void call(final Object o) {
        this.exploreView.setVisibility(android.view.View.GONE);
    }
}
