package lynx.stock.chat.vm.messaging;

import com.fenterex.core.domain.users.info.UserInfo;
import rx.functions.Func1;

final class IsBotUserFunction implements Func1 {
	public static Func1 getInstance() {
		return instance;
	}

	@Override
	public final Object call(Object info) {
		// Shared stateless instance. The input must be a UserInfo, or ClassCastException is thrown
		// before isBotUser runs.
		return BotAttributionMessageViewModel.isBotUser((UserInfo) info);
	}

	private static final IsBotUserFunction instance = new IsBotUserFunction();

	private IsBotUserFunction() {
	}
}
