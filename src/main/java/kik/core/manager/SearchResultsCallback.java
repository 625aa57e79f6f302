package kik.core.manager;

import kik.core.datatypes.BotSearchPage;
import rx.functions.Action1;

/**
 * Merges each inline-search result into the repository before the mapper sees it. The value must
 * be a BotSearchPage.
 */
final class SearchResultsCallback implements Action1
{
	@Override
	public final void call(Object results)
	{
		this.repository.updateBots((BotSearchPage)results);
	}

	private final BotSearchRepository repository;

	private SearchResultsCallback(BotSearchRepository repository)
	{
		this.repository = repository;
	}

	public static Action1 create(BotSearchRepository repository)
	{
		return new SearchResultsCallback(repository);
	}
}
