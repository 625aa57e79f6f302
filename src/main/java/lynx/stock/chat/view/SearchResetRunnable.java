package lynx.stock.chat.view;

final class SearchResetRunnable implements Runnable {

    private final AnimatingSearchBarLayout$2 owner;

    private SearchResetRunnable(AnimatingSearchBarLayout$2 owner) {
        this.owner = owner;
    }

    public static Runnable create(AnimatingSearchBarLayout$2 owner) {
        return new SearchResetRunnable(owner);
    }

    /**
     * Works on the enclosing layout in order: expand the search, forward to the layout, pass an
     * empty string to the search bar, then focus its search field.
     */
    @Override
    public final void run() {
        owner.this$0.expandSearch();
        AnimatingSearchBarLayout.access$8600(owner.this$0);
        owner.this$0.searchBar.a("");
        owner.this$0.searchBar._searchField.requestFocus();
    }
}
