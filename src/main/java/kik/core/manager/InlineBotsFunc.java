/*
 * Maps one query text to the service's inline bots request; a non-String input fails the cast with
 * ClassCastException.
 */
package kik.core.manager;

import rx.functions.Func1;

final class InlineBotsFunc implements Func1
{
	@Override
	public final Object call(Object query)
	{
		return this.service.getInlineBots((String)query);
	}

	private final BotSearchNetworkProvider.BotService service;

	private InlineBotsFunc(BotSearchNetworkProvider.BotService service)
	{
		this.service = service;
	}

	public static Func1 create(BotSearchNetworkProvider.BotService service)
	{
		return new InlineBotsFunc(service);
	}
}
