/*
 * Extracts the query text from a SearchQuery. PublicGroupSearchBarViewModel.getSearchState
 * compares these keys, so queries that differ only in their recent flag are dropped.
 */
package lynx.stock.chat.vm.chats.publicgroups;

final class SearchTermSelector implements rx.functions.Func1
{
    private static final SearchTermSelector instance = new SearchTermSelector();

    public static rx.functions.Func1 getInstance()
    {
        return instance;
    }

    @Override
    public Object call(Object t)
    {
        IPublicGroupSearchViewModel.SearchQuery query = (IPublicGroupSearchViewModel.SearchQuery)t;
        return query.text;
    }

    private SearchTermSelector()
    {
    }
}
