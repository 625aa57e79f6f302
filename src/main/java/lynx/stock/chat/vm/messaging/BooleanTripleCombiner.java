/*
 * Stateless RxJava 1 three-argument function that casts each input to Boolean and returns
 * AbstractMessageViewModel.combineFlags of the three, with one shared instance for every caller.
 */
package lynx.stock.chat.vm.messaging;

final class BooleanTripleCombiner implements rx.functions.Func3 {

    private static final BooleanTripleCombiner instance = new BooleanTripleCombiner();

    public static rx.functions.Func3 getInstance() {
        return instance;
    }

    private BooleanTripleCombiner() {
    }

    @Override
    final public Object call(final Object first, final Object second, final Object third) {
        return AbstractMessageViewModel.combineFlags((Boolean) first, (Boolean) second, (Boolean) third);
    }
}
