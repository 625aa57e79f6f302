/*
 * Holds the state of the public group search bar and feeds two streams. searchTermSubject carries
 * SearchQuery values (text plus a recent flag) to the results list through getSearchState.
 * displayedTermSubject carries text that bindSearchBar writes back into the view. Typing reaches
 * setQuery, the clear button reaches clearQuery, and the animating layout calls onSearchEntered,
 * onSearchExited and the transition-rule getters. The searchDismissed flag links these calls:
 * clearQuery sets it, and while it is set empty queries are not recent and the next tap event is
 * skipped.
 */
package lynx.stock.chat.vm.chats.publicgroups;

import android.databinding.BindingAdapter;

import com.fenterex.components.CoreComponent;
import com.fenterex.util.ObservableUtils;
import com.zenlafen.stock.Mixpanel;

import java.util.EnumSet;

import javax.inject.Inject;

import lynx.stock.chat.view.AnimatingSearchBarLayout;
import lynx.stock.chat.view.SearchBarView;
import lynx.stock.chat.view.TransitionableSearchBarViewImpl;
import lynx.stock.chat.vm.BaseViewModel;
import lynx.stock.chat.vm.ViewModelHost;
import lynx.stock.util.DisplayFormatUtil;

import rx.Observable;

public final class PublicGroupSearchBarViewModel extends BaseViewModel implements
        AnimatingSearchBarLayout.SearchStateListener, AnimatingSearchBarLayout.TransitionRulesProvider, IPublicGroupSearchViewModel
{
    @Inject
    Mixpanel mixpanel;

    private final String initialSearchTerm;
    private final rx.subjects.BehaviorSubject<SearchQuery> searchTermSubject;
    private final rx.subjects.BehaviorSubject<String> displayedTermSubject;
    /**
     * True from a clear click until the next onSearchEntered or onSearchExited.
     */
    private boolean searchDismissed;

    @BindingAdapter({"model"})
    public static void bindSearchBar(final TransitionableSearchBarViewImpl view, final IPublicGroupSearchViewModel viewModel)
    {
        // Each displayed term is written into the view as its search text, so resetting
        // displayedTermSubject updates the bar text.
        ObservableUtils.bind(0, JoinPublicGroupActionItemViewModel.create(view), view, viewModel.getQueryStream());

        view.setListener(new SearchBarView.SearchBarListener()
        {
            @Override
            public void onFocusChanged(boolean hasFocus)
            {
            }

            @Override
            public void onReset()
            {
            }

            @Override
            public void onClearClicked()
            {
                // A clear click only marks the search as dismissed and leaves the term as it is.
                viewModel.clearQuery();
            }

            @Override
            public void onTextChanged(String text)
            {
                viewModel.setQuery(text);
            }
        });
    }

    public PublicGroupSearchBarViewModel()
    {
        this(null);
    }

    public PublicGroupSearchBarViewModel(String initialSearchTerm)
    {
        // A null initial term becomes "", so the equals call in getTransitionRules never runs on
        // null.
        this.initialSearchTerm = DisplayFormatUtil.nullToEmpty(initialSearchTerm);
        // Both subjects start with the initial term when there is one. Otherwise they hold no
        // value, so subscribers get nothing until the first query or exit.
        searchTermSubject = DisplayFormatUtil.isNullOrEmpty(initialSearchTerm) ?
                rx.subjects.BehaviorSubject.create() : rx.subjects.BehaviorSubject.create(new SearchQuery(this.initialSearchTerm, false));
        displayedTermSubject = DisplayFormatUtil.isNullOrEmpty(initialSearchTerm) ?
                rx.subjects.BehaviorSubject.create() : rx.subjects.BehaviorSubject.create(this.initialSearchTerm);
    }

    @Override
    public void attach(CoreComponent component, ViewModelHost host)
    {
        // mixpanel is injected here, and clearQuery, onSearchEntered and onSearchExited all use
        // it, so none of them may run before attach.
        component.injectPublicGroupSearchBarViewModel(this);
        super.attach(component, host);
    }

    @Override
    public Observable<String> getQueryStream()
    {
        // Only the constructor and onSearchExited feed this stream. Typed text goes to
        // searchTermSubject alone, so the bar text is rewritten only on exit.
        return displayedTermSubject;
    }

    public Observable<SearchQuery> getSearchState()
    {
        // A query is passed on only when its text differs from the last one.
        return searchTermSubject.distinctUntilChanged(SearchTermSelector.getInstance());
    }

    @Override
    public void setQuery(String query)
    {
        // A query counts as recent unless search was dismissed and the text is empty. After a
        // clear, "" gives recent false and "cat" gives recent true; without a clear, every query
        // is recent.
        boolean recent = !searchDismissed || !DisplayFormatUtil.isNullOrEmpty(query);
        searchTermSubject.onNext(new SearchQuery(query, recent));
    }

    @Override
    public void clearQuery()
    {
        mixpanel.track("Public Group Search Cleared")
                .prepare().send();

        searchDismissed = true;
    }

    @Override
    public void onSearchEntered()
    {
        // Entering after a clear only consumes the flag, so reopening the search after a clear is
        // not logged as a tap.
        if (searchDismissed)
        {
            searchDismissed = false;
        }
        else
        {
            mixpanel.track("Public Group Search Tapped")
                    .put("Has Initial Search", !DisplayFormatUtil.isNullOrEmpty(initialSearchTerm))
                    .prepare().send();
        }
    }

    @Override
    public void onSearchExited(String source)
    {
        searchDismissed = false;

        mixpanel.track("Public Group Search Dismissed")
                .put("Source", source)
                .prepare().send();

        // Both subjects are reset together so the list and the bar text agree. With an initial
        // term "music" they return to "music" as a non-recent query, which lets the list reuse a
        // stored exact match; otherwise they return to "".
        if (DisplayFormatUtil.isNullOrEmpty(initialSearchTerm))
        {
            searchTermSubject.onNext(new SearchQuery("", false));
            displayedTermSubject.onNext("");
        }
        else
        {
            searchTermSubject.onNext(new SearchQuery(initialSearchTerm, false));
            displayedTermSubject.onNext(initialSearchTerm);
        }
    }

    @Override
    public EnumSet<AnimatingSearchBarLayout.TransitionRules> getEnterTransitionRules()
    {
        return getTransitionRules();
    }

    @Override
    public EnumSet<AnimatingSearchBarLayout.TransitionRules> getExitTransitionRules()
    {
        return getTransitionRules();
    }

    /**
     * Enter and exit share one rule: list padding animates only when there is a non-empty initial
     * term and the current query text equals it. With initial term "music", a current query of
     * "music" gives ANIMATE_LIST_PADDING, while "rock", or no query yet, gives an empty set.
     */
    private EnumSet<AnimatingSearchBarLayout.TransitionRules> getTransitionRules()
    {
        SearchQuery query = searchTermSubject.getValue();
        if (!DisplayFormatUtil.isNullOrEmpty(initialSearchTerm) && query != null)
        {
            if (initialSearchTerm.equals(query.text))
            {
                return EnumSet.of(AnimatingSearchBarLayout.TransitionRules.ANIMATE_LIST_PADDING);
            }
            else
            {
                return EnumSet.noneOf(AnimatingSearchBarLayout.TransitionRules.class);
            }
        }
        else
        {
            return EnumSet.noneOf(AnimatingSearchBarLayout.TransitionRules.class);
        }
    }
}
