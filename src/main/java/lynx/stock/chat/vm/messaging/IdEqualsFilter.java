/*
 * Predicate that returns true only when its input equals the id captured at creation. A null input
 * gives false.
 */
package lynx.stock.chat.vm.messaging;

import rx.functions.Func1;

final class IdEqualsFilter implements Func1 {
	public static Func1 create(String id) {
		return new IdEqualsFilter(id);
	}

	@Override
	public final Object call(Object messageId) {
		return id.equals(messageId);
	}

	private IdEqualsFilter(String id) {
		this.id = id;
	}

	private final String id;
}
