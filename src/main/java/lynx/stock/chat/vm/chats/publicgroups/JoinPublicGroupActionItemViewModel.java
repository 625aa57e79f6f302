package lynx.stock.chat.vm.chats.publicgroups;

import lynx.stock.chat.view.TransitionableSearchBarViewImpl;

/**
 * Writes each displayed search term into the search bar as its search text. The item must be a
 * String.
 */
final class JoinPublicGroupActionItemViewModel implements rx.functions.Action1
{
    private final TransitionableSearchBarViewImpl searchBar;

    private JoinPublicGroupActionItemViewModel(TransitionableSearchBarViewImpl searchBar)
    {
        this.searchBar = searchBar;
    }

    public static rx.functions.Action1 create(TransitionableSearchBarViewImpl searchBar)
    {
        return new JoinPublicGroupActionItemViewModel(searchBar);
    }

    @Override
    public void call(Object t)
    {
        searchBar.setSearchText((String)t);
    }
}
