package lynx.stock.chat.presentation;

import lynx.stock.util.ErrorLogger;

import rx.functions.Action1;

/**
 * Rx error action for the profile fetch of InlineResultAction: the mention stays in the draft without the
 * profile, and the failure is logged.
 */
final class InlineResultErrorAction implements Action1<Throwable>
{
    private static final InlineResultErrorAction INSTANCE = new InlineResultErrorAction();

    private InlineResultErrorAction()
    {
    }

    public static Action1<Throwable> create()
    {
        return INSTANCE;
    }

    @Override
    public final void call(final Throwable error)
    {
        ErrorLogger.logThrowable(error);
    }
}
