/*
 * Predicate that is true when a value equals the string given at creation. A null value gives
 * false.
 */
package lynx.stock.chat.vm.profile;

import rx.functions.Func1;

final class StringEqualsFilter implements Func1 {
	private final String expected;

	private StringEqualsFilter(String expected) {
		this.expected = expected;
	}

	public static Func1 create(String expected) {
		return new StringEqualsFilter(expected);
	}

	@Override
	public final Object call(Object o) {
		return expected.equals((String) o);
	}
}
