package kik.core.manager;

import rx.Observable;

/**
 * Turns each settled key into an inline-bot request and passes the results through the shared
 * threading transformer.
 */
final class InlineBotsCaller implements Observable.Transformer
{
	@Override
	public final Object call(Object paramObject)
	{
		// The service is read when the pipeline is built, not when this caller is created.
		BotSearchNetworkProvider.BotService localBotService = this.provider.botService;
		return ((Observable)paramObject).flatMap(InlineBotsFunc.create(localBotService)).compose(SearchTransformerProvider.INSTANCE.getTransformer());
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
