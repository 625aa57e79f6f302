/*
 * Turns a stream of query texts into inline bot searches. Each text is flat-mapped to
 * getInlineBots, then the shared transformer subscribes on io and delivers on the main thread.
 */
package kik.core.manager;

import rx.Observable;

final class InlineBotsCaller implements Observable.Transformer
{
	@Override
	public final Object call(Object queries)
	{
		return ((Observable)queries).flatMap(InlineBotsFunc.create(this.provider.botService)).compose(SearchTransformerProvider.INSTANCE.getTransformer());
	}

	private final BotSearchNetworkProvider provider;

	private InlineBotsCaller(BotSearchNetworkProvider provider)
	{
		this.provider = provider;
	}

	public static Observable.Transformer create(BotSearchNetworkProvider provider)
	{
		return new InlineBotsCaller(provider);
	}
}
