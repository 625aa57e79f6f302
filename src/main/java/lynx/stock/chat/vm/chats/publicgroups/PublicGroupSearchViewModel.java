/*
 * Backs the public group list, which has two modes chosen by searchTerm. With an empty term it
 * lists suggested tags loaded through suggestedChatsLoader. Otherwise it shows one searching item
 * at position 0, a header at 1 and related groups from position 2 on, taken from the current
 * GroupSearchResult. Queries arrive on searchTermSource, and SearchQueryAction applies them on the
 * scheduler by updating searchTerm, keying resultCache and calling trackSearch. attach starts the
 * subscription and the suggestion load; detach unsubscribes and cancels the outstanding requests.
 */
package lynx.stock.chat.vm.chats.publicgroups;

import android.content.res.Resources;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.groups.model.GroupInfo;
import com.fenterex.events.PromiseCallback;
import com.fenterex.events.Promise;
import com.fenterex.sdkutils.CallbackUtils;
import com.fenterex.util.SchedulerUtils;
import com.zenlafen.stock.Mixpanel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import kik.core.search.GroupSearchResult;
import kik.core.util.NullSafeCollections;
import kik.core.util.TimeUtils;

import lynx.stock.R;
import lynx.stock.chat.SuggestedChatsLoader;
import lynx.stock.chat.vm.IdentifiedViewModel;
import lynx.stock.chat.vm.ListViewModel;
import lynx.stock.chat.vm.ViewModelHost;
import lynx.stock.sdkutils.concurrent.KeyedRequest;
import lynx.stock.util.DisplayFormatUtil;

import rx.Observable;

public final class PublicGroupSearchViewModel extends ListViewModel<IPublicGroupItemViewModel> implements IPublicGroupListViewModel, PublicGroupSearchStateViewModel.SearchListener
{
    @Inject
    protected SuggestedChatsLoader suggestedChatsLoader;

    @Inject
    protected Mixpanel mixpanel;

    @Inject
    protected Resources resources;

    private final Observable<IPublicGroupSearchViewModel.SearchQuery> searchTermSource;
    final KeyedRequest<String, GroupSearchResult> resultCache;

    final String initialTerm;
    /**
     * Starts empty, so the list shows suggestions until a query with text arrives.
     * SearchQueryAction writes it.
     */
    String searchTerm;

    private rx.Subscription subscription;

    private final rx.subjects.BehaviorSubject<Boolean> hasResults;
    private final rx.subjects.BehaviorSubject<Boolean> loading;
    /**
     * Nonzero only while a timed search is pending; the callbacks log a duration only when it is
     * set.
     */
    private long searchStartTime;

    private Promise<GroupSearchResult> pendingSearch;
    private Promise<List<String>> searchPromise;
    private final List<String> suggestions;

    private SearchResultItemViewModel searchingItem;

    GroupSearchResult searchResult;
    /**
     * Holds the last result received while searchTerm equaled initialTerm, so a later non-recent
     * query for that term can reuse it.
     */
    GroupSearchResult exactMatchResult;

    private final String source;

    private final PromiseCallback<GroupSearchResult> searchResultCallback = CallbackUtils.wrap(new PromiseCallback<GroupSearchResult>()
    {
        @Override
        public void succeeded(GroupSearchResult value)
        {
            // Only searches that were pending when tracked are timed. Setting the field back to
            // zero keeps one search from being logged twice.
            if (searchStartTime > 0)
            {
                long duration = TimeUtils.now() - searchStartTime;
                mixpanel.track("Public Groups Searched")
                        .put("Search Term", searchTerm)
                        .put("Duration", duration)
                        .put("Success", true)
                        .put("Source", source)
                        .prepare().send();

                searchStartTime = 0;
            }

            searchResult = value;
            if (searchTerm.equals(initialTerm))
            {
                exactMatchResult = value;
            }

            updateHasResults();
            notifyDataSetChanged();
        }

        @Override
        public void failed(Throwable error)
        {
            // A failure logs the event but leaves searchResult and the list as they are.
            if (searchStartTime > 0)
            {
                long duration = TimeUtils.now() - searchStartTime;
                mixpanel.track("Public Groups Searched")
                        .put("Search Term", searchTerm)
                        .put("Duration", duration)
                        .put("Success", false)
                        .put("Source", source)
                        .prepare().send();

                searchStartTime = 0;
            }
        }
    });

    private final PromiseCallback<List<String>> suggestionsCallback = CallbackUtils.wrap(new PromiseCallback<List<String>>()
    {
        @Override
        public void succeeded(List<String> value)
        {
            // The list is replaced rather than appended to, so each successful load shows only the
            // latest suggestions.
            suggestions.clear();
            suggestions.addAll(value);
        }

        @Override
        public void done()
        {
            // loading is cleared and the counts are refreshed in done, not in succeeded.
            loading.onNext(false);
            updateHasResults();
            notifyDataSetChanged();
        }
    });

    public PublicGroupSearchViewModel(Observable<IPublicGroupSearchViewModel.SearchQuery> searchTermSource, KeyedRequest<String, GroupSearchResult> resultCache,
                                      String initialTerm, String source)
    {
        hasResults = rx.subjects.BehaviorSubject.create(false);
        loading = rx.subjects.BehaviorSubject.create(false);
        suggestions = new ArrayList<>();

        this.searchTermSource = searchTermSource;
        this.resultCache = resultCache;

        this.initialTerm = DisplayFormatUtil.nullToEmpty(initialTerm);
        this.searchTerm = "";
        this.source = source;
    }

    @Override
    public void attach(CoreComponent component, ViewModelHost host)
    {
        super.attach(component, host);

        component.injectPublicGroupSearchViewModel(this);

        // Created before the subscription, because each query with text reaches trackSearch, which
        // loads this item. Its refresh cancels the running search and tracks a fresh promise from
        // resultCache for the current key.
        searchingItem = new SearchResultItemViewModel(new SearchResultItemViewModel.Listener()
        {
            @Override
            public void onRefresh()
            {
                cancelPendingSearch();
                trackSearch(resultCache.getPromise());
            }
        });

        subscription = searchTermSource.observeOn(SchedulerUtils.getScheduler()).subscribe(SearchQueryAction.create(this));
        startSearch();
        updateHasResults();
    }

    @Override
    public void detach()
    {
        super.detach();

        if (subscription != null)
        {
            subscription.unsubscribe();
        }

        if (resultCache != null)
        {
            resultCache.cancel();
        }

        // Each promise loses its listener and is cancelled, so neither callback reaches this view
        // model after detach.
        if (pendingSearch != null)
        {
            pendingSearch.removeListener(searchResultCallback);
            pendingSearch.cancel();
        }

        if (searchPromise != null)
        {
            searchPromise.removeListener(suggestionsCallback);
            searchPromise.cancel();
        }
    }

    /**
     * Emits whether the list has anything to show, as computed by updateHasResults; it starts
     * false.
     */
    public Observable<Boolean> refresh()
    {
        return hasResults;
    }

    public Observable<Boolean> isLoadingSubject()
    {
        return loading;
    }

    /**
     * Reloads suggestions only; the current group search is not run again.
     */
    @Override
    public void onRefresh()
    {
        startSearch();
    }

    @Override
    public int getCount()
    {
        int count;
        if (DisplayFormatUtil.isNullOrEmpty(searchTerm))
        {
            count = NullSafeCollections.size(suggestions);
        }
        else if (pendingSearch == null)
        {
            count = 0;
        }
        else if (searchResult != null)
        {
            // Related groups, plus a header when there are any, plus the searching item
            count = NullSafeCollections.size(searchResult.getRelatedGroups());
            // With three related groups the count is 3 + 1 + 1 = 5: position 0 is the searching
            // item, 1 the header and 2 to 4 the groups. With no related groups the count is 1.
            if (count > 0)
            {
                count++;
            }

            count++;
        }
        else
        {
            // A search is tracked but has no result yet, so only the searching item shows.
            count = 1;
        }

        return count;
    }

    @Override
    protected IPublicGroupItemViewModel createItem(int position)
    {
        boolean isFirst;
        boolean isLast;
        AbstractPublicGroupItemViewModel item;
        if (DisplayFormatUtil.isNullOrEmpty(searchTerm))
        {
            isLast = position == suggestions.size() - 1;
            isFirst = position == 0;

            item = new SuggestedGroupItemViewModel(suggestions.get(position), isFirst, isLast);
        }
        else
        {
            if (position == 0)
            {
                // Every rebuild returns the same searchingItem instance, so its search state
                // survives list refreshes.
                item = searchingItem;
            }
            else if (position == 1)
            {
                item = new PublicGroupHeaderViewModel(resources.getString(R.string.related_groups_header));
            }
            else
            {
                List<GroupInfo> list = searchResult.getRelatedGroups();
                // Related groups start after the searching item and the header, so position 4 maps
                // to index 2, which is the last index when there are three groups.
                int index = position - 2;
                isFirst = index == 0;
                isLast = index == list.size() - 1;

                item = new RelatedGroupItemViewModel(list.get(index), searchTerm, isFirst, isLast);
            }
        }

        item.setCounts(position, getCount());
        return item;
    }

    @Override
    protected String getItemKey(int position)
    {
        if (DisplayFormatUtil.isNullOrEmpty(searchTerm))
        {
            return String.format(Locale.US, "suggested_%s", suggestions.get(position));
        }

        if (position == 0)
        {
            return "searching";
        }

        if (position == 1)
        {
            return "header";
        }

        List<GroupInfo> list = searchResult.getRelatedGroups();
        int index = position - 2;
        GroupInfo item = list.get(index);

        // The index is part of the key, so the same hashtag at two positions, such as "x" at index
        // 0 and 1, gets "related_x_0" and "related_x_1".
        return String.format(Locale.US, "related_%s_%d", item.getHashtag(), index);
    }

    final void updateHasResults()
    {
        // A non-empty term always counts as having results, even before its search returns. Only
        // an empty suggestion list with no term reports false.
        if (NullSafeCollections.size(suggestions) == 0 && DisplayFormatUtil.isNullOrEmpty(searchTerm))
        {
            hasResults.onNext(false);
        }
        else
        {
            hasResults.onNext(true);
        }
    }

    final void cancelPendingSearch()
    {
        if (pendingSearch != null)
        {
            pendingSearch.cancel();
            pendingSearch.removeListener(searchResultCallback);
        }

        // resultCache is cancelled even when no search is tracked, and the zeroed start time keeps
        // the cancelled search from being logged.
        resultCache.cancel();
        pendingSearch = null;
        searchStartTime = 0;
    }

    void trackSearch(Promise<GroupSearchResult> promise)
    {
        // A promise that is already done, such as a reused exact match, leaves searchStartTime at
        // 0, so its callback logs no search event.
        if (!promise.isDone())
        {
            searchStartTime = TimeUtils.now();
        }

        pendingSearch = promise;
        promise.addListener(searchResultCallback);

        // searchingItem is loaded with the same promise, so the row and the list follow one
        // search.
        searchingItem.load(promise, searchTerm);
    }

    private void startSearch()
    {
        loading.onNext(true);
        searchPromise = suggestedChatsLoader.loadSuggestions();
        searchPromise.addListener(suggestionsCallback);
    }
}
