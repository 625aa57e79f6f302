/*
 * Deferred source for one bot's profile. At subscription it emits the profile cached under the
 * username if one exists, or else a network lookup mapped to the profile.
 */
package kik.core.manager;

import rx.Observable;
import rx.functions.Func0;

final class CachedBotLoader implements Func0
{
	@Override
	public final Object call()
	{
		// A profile fetched here is not written back to botCache, so a miss repeats the lookup
		// next time.
		return this.repository.botCache.get(this.query) != null ? Observable.just(this.repository.botCache.get(this.query)) : this.repository.botSearchNetwork.botByUsername(this.query).map(CachedBotExtractor.getInstance());
	}

	private final BotSearchRepository repository;
	private final String query;

	private CachedBotLoader(BotSearchRepository repository, String query)
	{
		this.repository = repository;
		this.query = query;
	}

	public static Func0 create(BotSearchRepository repository, String query)
	{
		return new CachedBotLoader(repository, query);
	}
}
