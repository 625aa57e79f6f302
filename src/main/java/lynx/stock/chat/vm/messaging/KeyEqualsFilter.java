/*
 * Predicate that returns true only when its input equals the key captured at creation. A null
 * input gives false.
 */
package lynx.stock.chat.vm.messaging;

import rx.functions.Func1;

final class KeyEqualsFilter implements Func1 {
	public static Func1 create(String key) {
		return new KeyEqualsFilter(key);
	}

	@Override
	public final Object call(Object messageKey) {
		return this.key.equals(messageKey);
	}

	private KeyEqualsFilter(String key) {
		this.key = key;
	}

	private final String key;
}
