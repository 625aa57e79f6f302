package lynx.stock.chat.view;

import lynx.stock.util.DisplayFormatUtil;
import rx.functions.Func1;

/**
 * Stateless, so one shared instance serves every stream; maps each string through
 * DisplayFormatUtil.nullToEmpty.
 */
final class TrimFunction implements Func1 {

    private static final TrimFunction instance = new TrimFunction();

    private TrimFunction() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public final Object call(Object s) {
        return DisplayFormatUtil.nullToEmpty((String) s);
    }
}
