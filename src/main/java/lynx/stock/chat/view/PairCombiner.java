/*
 * Stateless two-argument Rx combiner, shared as one instance, that casts its inputs to a Pair and
 * a String and returns ValidateableInputView.stateIfLatest for them.
 */
package lynx.stock.chat.view;

import android.support.v4.util.Pair;

final class PairCombiner implements rx.functions.Func2 {

    private static final PairCombiner instance = new PairCombiner();

    private PairCombiner() {
    }

    public static rx.functions.Func2 getInstance() {
        return instance;
    }

    @Override
    public final Object call(Object result, Object latest) {
        return ValidateableInputView.stateIfLatest((Pair) result, (String) latest);
    }
}
