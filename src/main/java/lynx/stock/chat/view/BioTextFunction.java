/*
 * Stateless Rx mapping, shared as one instance, that casts each item to String and returns
 * BioExpandableView.collapseBlankLines of it.
 */
package lynx.stock.chat.view;

import rx.functions.Func1;

final class BioTextFunction implements Func1 {

    private static final BioTextFunction instance = new BioTextFunction();

    private BioTextFunction() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public final Object call(Object s) {
        return BioExpandableView.collapseBlankLines((String) s);
    }
}
