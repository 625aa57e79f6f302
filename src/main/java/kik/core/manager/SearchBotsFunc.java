/*
 * Maps one query text to the service's search request, which its URL limits to three compact
 * results; a non-String input fails the cast.
 */
package kik.core.manager;

import rx.functions.Func1;

final class SearchBotsFunc implements Func1
{
	@Override
	public final Object call(Object query)
	{
		return this.service.getSearchBots((String)query);
	}

	private final BotSearchNetworkProvider.BotService service;

	private SearchBotsFunc(BotSearchNetworkProvider.BotService service)
	{
		this.service = service;
	}

	public static Func1 create(BotSearchNetworkProvider.BotService service)
	{
		return new SearchBotsFunc(service);
	}
}
