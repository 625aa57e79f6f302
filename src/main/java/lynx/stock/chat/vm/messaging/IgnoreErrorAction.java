/*
 * Does nothing with its argument; used as an onError handler, it keeps a failed stream from
 * raising OnErrorNotImplementedException.
 */
package lynx.stock.chat.vm.messaging;

final class IgnoreErrorAction implements rx.functions.Action1 {
	private static final IgnoreErrorAction INSTANCE = new IgnoreErrorAction();

	private IgnoreErrorAction() {

	}

	public static rx.functions.Action1 get() {
		return INSTANCE;
	}

	@Override
	public void call(Object ignored) {

	}
}
