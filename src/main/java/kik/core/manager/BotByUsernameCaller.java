/*
 * Turns a stream of bot usernames into bot lookups. Each username is flat-mapped to the provider's
 * getBotFromUsername request, and the shared search transformer then subscribes on io and delivers
 * on the Android main thread.
 */
package kik.core.manager;

import rx.Observable;

final class BotByUsernameCaller implements Observable.Transformer
{
	@Override
	public final Object call(Object queries)
	{
		return ((Observable)queries).flatMap(BotByUsernameFunc.create(this.provider.botService)).compose(SearchTransformerProvider.INSTANCE.getTransformer());
	}

	private final BotSearchNetworkProvider provider;

	private BotByUsernameCaller(BotSearchNetworkProvider provider)
	{
		this.provider = provider;
	}

	public static Observable.Transformer create(BotSearchNetworkProvider provider)
	{
		return new BotByUsernameCaller(provider);
	}
}
