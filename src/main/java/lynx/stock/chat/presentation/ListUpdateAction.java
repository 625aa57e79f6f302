package lynx.stock.chat.presentation;

import java.util.List;

import rx.functions.Action1;

/**
 * Rx action that casts each emitted item to a List and hands it to the presenter through
 * onRemoteResults.
 */
final class ListUpdateAction implements Action1
{
    private final InlineBotPresenterImpl presenter;

    private ListUpdateAction(final InlineBotPresenterImpl presenter)
    {
        this.presenter = presenter;
    }

    public static Action1 create(final InlineBotPresenterImpl presenter)
    {
        return new ListUpdateAction(presenter);
    }

    @Override
    public final void call(final Object items)
    {
        // An emission that is not a List fails here with ClassCastException.
        InlineBotPresenterImpl.onRemoteResults(presenter, (List)items);
    }
}
