/*
 * Error handler for the bot refresh. Each failure is passed to ErrorLogger.logIfDebug and then
 * dropped, so a failed refresh does not raise OnErrorNotImplementedException.
 */
package kik.core.manager;

import rx.functions.Action1;

final class RefreshErrorHandler implements Action1<Throwable>
{
	@Override
	public final void call(Throwable error)
	{
		lynx.stock.util.ErrorLogger.logIfDebug(error);
	}

	private static final RefreshErrorHandler INSTANCE = new RefreshErrorHandler();

	private RefreshErrorHandler() {}

	public static Action1 getInstance()
	{
		return INSTANCE;
	}
}
