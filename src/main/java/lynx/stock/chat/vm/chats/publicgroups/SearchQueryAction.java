/*
 * Applies one SearchQuery from the search bar stream to PublicGroupSearchViewModel. A query whose
 * text equals the current term is ignored. Any other query resets the list state and, for
 * non-empty text, starts a search or reuses a stored one.
 */
package lynx.stock.chat.vm.chats.publicgroups;

import com.fenterex.events.Promises;

import lynx.stock.util.DisplayFormatUtil;

final class SearchQueryAction implements rx.functions.Action1
{
    private final PublicGroupSearchViewModel viewModel;

    private SearchQueryAction(PublicGroupSearchViewModel viewModel)
    {
        this.viewModel = viewModel;
    }

    public static rx.functions.Action1 create(PublicGroupSearchViewModel viewModel)
    {
        return new SearchQueryAction(viewModel);
    }

    @Override
    public void call(Object t)
    {
        IPublicGroupSearchViewModel.SearchQuery query = (IPublicGroupSearchViewModel.SearchQuery)t;
        // The comparison uses the raw text, so a null text differs even from an empty term and is
        // then normalized to "".
        if (!viewModel.searchTerm.equals(query.text))
        {
            viewModel.cancelPendingSearch();

            viewModel.searchTerm = DisplayFormatUtil.nullToEmpty(query.text);
            // The cache key is set before the getPromise call below so the promise belongs to the
            // new term. Clearing the result makes getCount show only the searching item.
            viewModel.resultCache.setKey(viewModel.searchTerm);
            viewModel.searchResult = null;

            if (!DisplayFormatUtil.isNullOrEmpty(viewModel.searchTerm))
            {
                // Reuse the stored result for the initial term instead of searching again
                if (viewModel.searchTerm.equals(viewModel.initialTerm) && !query.recent && viewModel.exactMatchResult != null)
                {
                    viewModel.trackSearch(Promises.resolved(viewModel.exactMatchResult));
                }
                else
                {
                    viewModel.trackSearch(viewModel.resultCache.getPromise());
                }
            }

            viewModel.updateHasResults();
            viewModel.notifyDataSetChanged();
        }
    }
}
