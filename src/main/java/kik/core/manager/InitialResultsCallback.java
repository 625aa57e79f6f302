/*
 * Success handler of refreshBots that merges one inline page into the repository through
 * updateBots; a non-BotSearchPage value fails the cast.
 */
package kik.core.manager;

import kik.core.datatypes.BotSearchPage;
import rx.functions.Action1;

final class InitialResultsCallback implements Action1
{
	@Override
	public final void call(Object results)
	{
		this.repository.updateBots((BotSearchPage)results);
	}

	private final BotSearchRepository repository;

	private InitialResultsCallback(BotSearchRepository repository)
	{
		this.repository = repository;
	}

	public static Action1 create(BotSearchRepository repository)
	{
		return new InitialResultsCallback(repository);
	}
}
