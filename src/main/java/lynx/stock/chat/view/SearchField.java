package lynx.stock.chat.view;

import lynx.stock.util.KeyboardManipulator;

/**
 * Search input whose listener hears query changes, opening, closing and search; setQueryWithHint
 * takes both in one call.
 */
public interface SearchField {

    void setListener(SearchListener listener);
    void clearQuery();
    void dismissSearch();
    void attachKeyboard(KeyboardManipulator manipulator);
    void setIconRes(int iconRes);
    void setQueryWithHint(String hint, String query);
    void setQuery(String query);

    interface SearchListener {
        void onQueryChanged(String text);
        void onOpen();
        void onClose();
        void onSearch();
    }
}
