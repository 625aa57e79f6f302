/*
 * Maps one username to the service's bot-by-username request; a non-String input fails the cast
 * with ClassCastException.
 */
package kik.core.manager;

import rx.functions.Func1;

final class BotByUsernameFunc implements Func1
{
	@Override
	public final Object call(Object username)
	{
		return this.service.getBotFromUsername((String)username);
	}

	private final BotSearchNetworkProvider.BotService service;

	private BotByUsernameFunc(BotSearchNetworkProvider.BotService service)
	{
		this.service = service;
	}

	public static Func1 create(BotSearchNetworkProvider.BotService service)
	{
		return new BotByUsernameFunc(service);
	}
}
