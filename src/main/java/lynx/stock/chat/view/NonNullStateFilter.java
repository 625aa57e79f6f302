/*
 * Stateless Rx function, shared as one instance, that casts each item to TextValidityState and
 * returns ValidateableInputView.hasState for it.
 */
package lynx.stock.chat.view;

import rx.functions.Func1;

final class NonNullStateFilter implements Func1 {

    private static final NonNullStateFilter instance = new NonNullStateFilter();

    private NonNullStateFilter() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public final Object call(Object s) {
        return ValidateableInputView.hasState((ValidateableInputView.TextValidityState) s);
    }
}
