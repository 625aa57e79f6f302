/*
 * Stateless Rx mapping, shared as one instance, that casts each item to String and returns
 * DisplayFormatUtil.nullToEmpty of it.
 */
package lynx.stock.chat.view;

import lynx.stock.util.DisplayFormatUtil;
import rx.functions.Func1;

final class NullToEmptyFunction implements Func1 {

    private static final NullToEmptyFunction instance = new NullToEmptyFunction();

    private NullToEmptyFunction() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public final Object call(Object s) {
        return DisplayFormatUtil.nullToEmpty((String) s);
    }
}
