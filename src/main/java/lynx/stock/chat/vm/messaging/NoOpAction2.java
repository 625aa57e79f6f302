package lynx.stock.chat.vm.messaging;

/**
 * Does nothing with its argument; it fills the second callback slot when the interests comparison
 * is subscribed.
 */
final class NoOpAction2 implements rx.functions.Action1 {
	private static final NoOpAction2 INSTANCE = new NoOpAction2();

	private NoOpAction2() {

	}

	public static rx.functions.Action1 get() {
		return INSTANCE;
	}

	@Override
	public void call(Object ignored) {

	}
}
