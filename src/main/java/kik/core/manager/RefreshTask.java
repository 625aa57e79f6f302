/*
 * Runnable that calls refreshBots on its repository; the repository schedules it once, an hour
 * after construction.
 */
package kik.core.manager;

final class RefreshTask implements Runnable
{
	@Override
	public final void run()
	{
		this.repository.refreshBots();
	}

	private final BotSearchRepository repository;

	private RefreshTask(BotSearchRepository repository)
	{
		this.repository = repository;
	}

	public static Runnable create(BotSearchRepository repository)
	{
		return new RefreshTask(repository);
	}
}
