package lynx.stock.chat.presentation;

import lynx.stock.chat.view.SearchBarView;

public interface SearchBarPresenter extends ViewPresenter<SearchBarView>
{
    void setListener(SearchBarPresenterListener listener);

    /**
     * The implementation forwards these callbacks from the search bar and skips each one while no
     * listener is set.
     */
    interface SearchBarPresenterListener
    {
        void onSearchFocusChanged(boolean focused);

        void onSearchTextChanged(String text);

        void onSearchReset();
    }

    /**
     * Clears the view's focus and its search text.
     */
    void clearSearch();

    /**
     * Clears the view's focus without clearing its search text.
     */
    void clearSearchFocus();
}
