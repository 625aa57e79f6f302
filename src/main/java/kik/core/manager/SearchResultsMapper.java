package kik.core.manager;

import kik.core.datatypes.BotSearchPage;
import lynx.stock.util.ContactUtils;
import rx.functions.Func1;

/**
 * Maps one BotSearchPage to contacts against the repository's user store, leaving out the bots that
 * were already known.
 */
final class SearchResultsMapper implements Func1
{
	@Override
	public final Object call(Object results)
	{
		return ContactUtils.toContacts((BotSearchPage)results, this.repository.userStore);
	}

	private final BotSearchRepository repository;

	private SearchResultsMapper(BotSearchRepository repository)
	{
		this.repository = repository;
	}

	public static Func1 create(BotSearchRepository repository)
	{
		return new SearchResultsMapper(repository);
	}
}
