package lynx.stock.chat.vm.messaging;

/**
 * Stateless adapter that hands three Boolean emissions to combineFlags, so one instance is shared.
 */
final class BooleanCombiner2 implements rx.functions.Func3 {

    private static final BooleanCombiner2 instance = new BooleanCombiner2();

    public static rx.functions.Func3 getInstance() {
        return instance;
    }

    private BooleanCombiner2() {
    }

    @Override
    final public Object call(final Object p1, final Object p2, final Object p3) {
        // Arguments keep their incoming order, so reordering the source streams changes the
        // result.
        return AbstractMessageViewModel.combineFlags((Boolean) p1, (Boolean) p2, (Boolean) p3);
    }
}
