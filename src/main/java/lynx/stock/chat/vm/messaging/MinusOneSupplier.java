/*
 * Ignores its input and returns -1 as a long; getTimestamps uses it with onErrorReturn to mark a
 * missing registration date.
 */
package lynx.stock.chat.vm.messaging;

final class MinusOneSupplier implements rx.functions.Func1 {
	private static final MinusOneSupplier INSTANCE = new MinusOneSupplier();

	private MinusOneSupplier() {

	}

	public static rx.functions.Func1 get() {
		return INSTANCE;
	}

	@Override
	public Object call(Object prevResult) {
		return (long) -1;
	}
}
