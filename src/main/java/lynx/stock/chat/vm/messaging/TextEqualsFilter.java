/*
 * Predicate that returns true only when its input equals the text captured at creation. A null
 * input gives false.
 */
package lynx.stock.chat.vm.messaging;

import rx.functions.Func1;

final class TextEqualsFilter implements Func1 {
	public static Func1 create(String text) {
		return new TextEqualsFilter(text);
	}

	@Override
	public final Object call(Object text) {
		return this.text.equals(text);
	}

	private TextEqualsFilter(String text) {
		this.text = text;
	}

	private final String text;
}
