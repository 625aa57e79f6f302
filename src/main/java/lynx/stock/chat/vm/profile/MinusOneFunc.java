/*
 * Error fallback for a Rx chain that returns -1 for any Throwable. The error itself is discarded,
 * and one shared instance is reused.
 */
package lynx.stock.chat.vm.profile;

import rx.functions.Func1;

final class MinusOneFunc implements Func1<Throwable, Long> {

    private static final MinusOneFunc INSTANCE = new MinusOneFunc();

    @Override
    public Long call(Throwable error) {
        // -1 is the sentinel that ActionAvailableFunc treats as not available.
        return -1L;
    }

    private MinusOneFunc() {
    }

    public static Func1<Throwable, Long> getInstance() {
        return INSTANCE;
    }
}
