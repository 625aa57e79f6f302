package lynx.stock.chat.presentation;

import rx.functions.Action1;

/**
 * Rx action that ignores the emitted value and always passes the query fixed at creation to the
 * presenter.
 */
final class SearchFailedAction implements Action1
{
    private final InlineBotPresenterImpl presenter;
    private final String query;

    private SearchFailedAction(final InlineBotPresenterImpl presenter, final String query)
    {
        this.presenter = presenter;
        this.query = query;
    }

    public static Action1 create(final InlineBotPresenterImpl presenter, final String query)
    {
        return new SearchFailedAction(presenter, query);
    }

    @Override
    public final void call(final Object value)
    {
        // The value is unused; every emission sends the same query.
        InlineBotPresenterImpl.onRemoteSearchFailed(presenter, query);
    }
}
