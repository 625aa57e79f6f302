package lynx.stock.chat.presentation;

import rx.functions.Action1;

/**
 * Rx action that ignores the emitted value and always passes the message fixed at creation to the
 * presenter.
 */
final class ErrorMessageAction implements Action1
{
    private final InlineBotPresenterImpl presenter;
    private final String message;

    private ErrorMessageAction(final InlineBotPresenterImpl presenter, final String message)
    {
        this.presenter = presenter;
        this.message = message;
    }

    public static Action1 create(final InlineBotPresenterImpl presenter, final String message)
    {
        return new ErrorMessageAction(presenter, message);
    }

    @Override
    public final void call(final Object value)
    {
        // The value is unused; every emission sends the same message.
        InlineBotPresenterImpl.access$7600(presenter, message);
    }
}
