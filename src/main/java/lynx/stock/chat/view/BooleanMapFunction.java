/*
 * Stateless Rx mapping, shared as one instance, that casts each item to Boolean and returns
 * ValidateableInputView.toValidityState for it.
 */
package lynx.stock.chat.view;

import rx.functions.Func1;

final class BooleanMapFunction implements Func1 {

    private static final BooleanMapFunction instance = new BooleanMapFunction();

    private BooleanMapFunction() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public final Object call(Object b) {
        return ValidateableInputView.toValidityState((Boolean) b);
    }
}
