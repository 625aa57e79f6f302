/*
 * Stateless singleton that maps a BotResult to its item's profile; a null item makes it throw
 * NullPointerException.
 */
package kik.core.manager;

import kik.core.datatypes.BotResult;
import rx.functions.Func1;

final class CachedBotExtractor implements Func1
{
	@Override
	public final Object call(Object result)
	{
		return ((BotResult)result).getItem().getProfile();
	}

	private static final CachedBotExtractor INSTANCE = new CachedBotExtractor();

	private CachedBotExtractor() {}

	public static Func1 getInstance()
	{
		return INSTANCE;
	}
}
