package lynx.stock.chat.vm.chats.publicgroups;

import lynx.stock.util.DisplayFormatUtil;

final class SearchStateCombiner implements rx.functions.Func4 {
    private final PublicGroupSearchStateViewModel owner;

    private SearchStateCombiner(PublicGroupSearchStateViewModel owner) {
        this.owner = owner;
    }

    public static rx.functions.Func4 create(PublicGroupSearchStateViewModel owner) {
        return new SearchStateCombiner(owner);
    }

    // Pushes the combined search bar, query, loading and result state into the owner's visibility subjects
    @Override
    public Object call(Object t1, Object t2, Object t3, Object t4) {
        final Boolean isVisible = (Boolean)t1;
        final IPublicGroupSearchViewModel.SearchQuery query = (IPublicGroupSearchViewModel.SearchQuery)t2;
        final Boolean isLoading = (Boolean)t3;
        final Boolean hasResults = (Boolean)t4;

        // A null Boolean from any input stream throws here during unboxing. Example: bar not
        // entered, empty query, loading gives false, true, false: the spinner shows while the
        // suggestions load.
        this.owner.showSearchResults.onNext(isVisible && DisplayFormatUtil.isNullOrEmpty(query.text));
        this.owner.showLoading.onNext(!isVisible && DisplayFormatUtil.isNullOrEmpty(query.text) && isLoading);
        this.owner.showNoResults.onNext(!isVisible && DisplayFormatUtil.isNullOrEmpty(query.text) && !isLoading && !hasResults);

        return null;
    }
}
