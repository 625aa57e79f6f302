package lynx.stock.chat.vm.messaging;

import rx.functions.Func1;

/**
 * Shared stateless mapper that ignores its input and always returns
 * BotAttributionMessageViewModel.noUserInfo().
 */
final class DefaultValueFunction implements Func1 {
	public static Func1 getInstance() {
		return instance;
	}

	@Override
	public final Object call(Object u) {
		return BotAttributionMessageViewModel.noUserInfo();
	}

	private static final DefaultValueFunction instance = new DefaultValueFunction();

	private DefaultValueFunction() {
	}
}
