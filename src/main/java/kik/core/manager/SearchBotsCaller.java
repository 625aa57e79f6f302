/*
 * Turns a stream of query texts into bot searches. Each text is flat-mapped to getSearchBots, then
 * the shared transformer subscribes on io and delivers on the main thread.
 */
package kik.core.manager;

import rx.Observable;

final class SearchBotsCaller implements Observable.Transformer
{
	@Override
	public final Object call(Object queries)
	{
		return ((Observable)queries).flatMap(SearchBotsFunc.create(this.provider.botService)).compose(SearchTransformerProvider.INSTANCE.getTransformer());
	}

	private final BotSearchNetworkProvider provider;

	private SearchBotsCaller(BotSearchNetworkProvider provider)
	{
		this.provider = provider;
	}

	public static Observable.Transformer create(BotSearchNetworkProvider provider)
	{
		return new SearchBotsCaller(provider);
	}
}
