/*
 * Ignores its input and returns an empty Observable, so as an onErrorResumeNext function it ends a
 * stream without emitting or failing.
 */
package lynx.stock.chat.vm.messaging;

import rx.Observable;

final class EmptyObservableSupplier implements rx.functions.Func1 {
	private static final EmptyObservableSupplier INSTANCE = new EmptyObservableSupplier();

	private EmptyObservableSupplier() {}

	public static rx.functions.Func1 get() {
		return INSTANCE;
	}

	@Override
	public Object call(Object prevResult) {
		return Observable.empty();
	}
}
