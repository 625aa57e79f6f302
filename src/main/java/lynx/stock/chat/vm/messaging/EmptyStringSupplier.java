/*
 * Ignores its input and returns the empty string; getBio uses it with onErrorReturn, so a failed
 * chain shows no bio.
 */
package lynx.stock.chat.vm.messaging;

final class EmptyStringSupplier implements rx.functions.Func1 {
	private static final EmptyStringSupplier INSTANCE = new EmptyStringSupplier();

	private EmptyStringSupplier() {

	}

	public static rx.functions.Func1 get() {
		return INSTANCE;
	}

	@Override
	public Object call(Object prevResult) {
		return "";
	}
}
