/*
 * Stateless mapping function that turns each emitted Integer into ExploreView.spanCountFor's
 * result; a non-Integer input throws ClassCastException.
 */
package lynx.stock.widget;

import rx.functions.Func1;

final class ExploreViewIntegerFunction implements Func1
{
    /**
     * One shared instance suffices because the function holds no fields.
     */
    private static final ExploreViewIntegerFunction INSTANCE;
    
    static {
        INSTANCE = new ExploreViewIntegerFunction();
    }
    
    private ExploreViewIntegerFunction() {
    }
    
    public static Func1 getInstance() {
        return ExploreViewIntegerFunction.INSTANCE;
    }
    
    @Override
    public final Object call(final Object o) {
        return ExploreView.spanCountFor((Integer)o);
    }
}
