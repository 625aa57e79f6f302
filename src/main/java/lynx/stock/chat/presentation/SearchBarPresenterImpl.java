package lynx.stock.chat.presentation;

import lynx.stock.chat.view.SearchBarView;

/**
 * Bridges one SearchBarView and one SearchBarPresenterListener; calls on the view are dropped while
 * detached.
 */
public final class SearchBarPresenterImpl implements SearchBarPresenter, SearchBarView.SearchBarListener
{
    private SearchBarPresenterListener listener;
    private SearchBarView view;

    @Override
    public final void attach(final SearchBarView searchBar)
    {
        // Registers itself on the view, so search bar events arrive here until detach.
        view = searchBar;
        view.setListener(this);
    }

    @Override
    public final void detach()
    {
        if (view != null)
        {
            // Unregisters first so the old view stops calling this presenter.
            view.setListener(null);
        }
        view = null;
    }

    @Override
    public final void setListener(final SearchBarPresenter.SearchBarPresenterListener listener)
    {
        this.listener = listener;
    }

    /**
     * Clears the view's focus and its search text.
     */
    @Override
    public final void clearSearch()
    {
        if (view != null)
        {
            // Order matters: focus is cleared first, then the search text.
            view.clearSearchFocus();
            view.setSearchText(null);
        }
    }

    /**
     * Clears the view's focus; the search text is kept.
     */
    @Override
    public final void clearSearchFocus()
    {
        if (view != null)
        {
            view.clearSearchFocus();
        }
    }

    /**
     * Forwards focus changes to the listener.
     */
    @Override
    public final void onFocusChanged(final boolean focused)
    {
        if (listener != null)
        {
            listener.onSearchFocusChanged(focused);
        }
    }

    @Override
    public final void onTextChanged(final String text)
    {
        if (listener != null)
        {
            listener.onSearchTextChanged(text);
        }
    }

    @Override
    public final void onReset()
    {
        if (listener != null)
        {
            listener.onSearchReset();
        }
    }

    @Override
    public final void onClearClicked()
    {
        // Needs an attached view; this method has no null check.
        view.setSearchText(null);
    }
}
