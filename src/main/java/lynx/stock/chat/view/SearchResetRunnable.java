/*
 * Runnable that, on the owner layout, calls expandSearch and then showKeyboardFor, then sets the
 * search text to the empty string and requests focus on the search field.
 */
package lynx.stock.chat.view;

final class SearchResetRunnable implements Runnable {

    private final AnimatingSearchBarLayout owner;

    private SearchResetRunnable(AnimatingSearchBarLayout owner) {
        this.owner = owner;
    }

    public static Runnable create(AnimatingSearchBarLayout owner) {
        return new SearchResetRunnable(owner);
    }

    @Override
    public final void run() {
        owner.expandSearch();
        AnimatingSearchBarLayout.showKeyboardFor(owner);
        owner.searchBar.setSearchText("");
        owner.searchBar._searchField.requestFocus();
    }
}
