/*
 * Drives the row at the top of the search results that reflects the current group search. load
 * follows one promise at a time and turns its outcome into one of five boolean subjects set true,
 * after resetStates has set them all false. An exact match is also published on exactMatchSubject,
 * which the name, detail, title and avatar streams map through the shared selectors. Refresh
 * requests go to the owning list through Listener, and retry opens an OptionalTextViewModel for
 * the term. Injected fields are set in attach, so text and tap handling need an attached item.
 */
package lynx.stock.chat.vm.chats.publicgroups;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.groups.model.GroupInfo;
import com.fenterex.events.Promise;
import com.fenterex.events.PromiseCallback;
import com.zenlafen.stock.Mixpanel;

import javax.inject.Inject;

import kik.core.interfaces.PagedSource;
import kik.core.interfaces.StringStreamMapper;
import kik.core.search.GroupSearchResult;
import kik.core.util.JidValidator;

import lynx.stock.R;
import lynx.stock.chat.vm.OptionalTextViewModel;
import lynx.stock.chat.vm.ViewModelHost;

import rx.Observable;

public final class SearchResultItemViewModel extends AbstractPublicGroupItemViewModel implements IPublicGroupSuggestionItemViewModel
{
    @Inject
    Resources resources;

    @Inject
    StringStreamMapper<Bitmap> bitmapSource;

    @Inject
    Mixpanel mixpanel;

    private final Listener listener;

    /**
     * After each load outcome at most one of these five subjects holds true, because every
     * transition first sets them all to false.
     */
    private final rx.subjects.BehaviorSubject<Boolean> searchingState = rx.subjects.BehaviorSubject.create(false);
    private final rx.subjects.BehaviorSubject<Boolean> exactMatchState = rx.subjects.BehaviorSubject.create(false);
    private final rx.subjects.BehaviorSubject<Boolean> emptyState = rx.subjects.BehaviorSubject.create(false);
    private final rx.subjects.BehaviorSubject<Boolean> similarGroupsState = rx.subjects.BehaviorSubject.create(false);
    private final rx.subjects.BehaviorSubject<Boolean> noResultsState = rx.subjects.BehaviorSubject.create(false);
    /**
     * Starts empty, so the name, detail, title and avatar streams emit nothing until the first
     * exact match. It is never cleared afterwards.
     */
    private final rx.subjects.BehaviorSubject<GroupInfo> exactMatchSubject = rx.subjects.BehaviorSubject.create();

    private Promise<GroupSearchResult> searchPromise;
    private String searchTerm;

    private final PromiseCallback<GroupSearchResult> searchResultCallback = new PromiseCallback<GroupSearchResult>()
    {
        @Override
        public void succeeded(GroupSearchResult value)
        {
            applyResult(value);
        }

        @Override
        public void failed(Throwable error)
        {
            showEmptyState();
        }
    };

    public SearchResultItemViewModel(Listener listener)
    {
        // Uses a fixed value derived from the string "searching" and marks the row as both first
        // and last.
        super("searching".hashCode(), true, true);

        this.listener = listener;
    }

    public void load(Promise<GroupSearchResult> promise, String searchTerm)
    {
        this.searchTerm = searchTerm;

        // Removing the listener from the old promise keeps a slower earlier search from
        // overwriting the state of the current one.
        if (searchPromise != null)
        {
            searchPromise.removeListener(searchResultCallback);
        }

        searchPromise = promise;
        // A finished promise is applied at once. Only a pending promise shows the searching state
        // and waits for the callback.
        if (promise.isSucceeded())
        {
            applyResult(promise.getResult());
        }
        else if (promise.isFailed())
        {
            showEmptyState();
        }
        else
        {
            resetStates();
            searchingState.onNext(true);

            promise.addListener(searchResultCallback);
        }
    }

    @Override
    public void attach(CoreComponent component, ViewModelHost host)
    {
        super.attach(component, host);

        component.injectSearchResultItemViewModel(this);
    }

    @Override
    public void detach()
    {
        super.detach();

        if (searchPromise != null)
        {
            searchPromise.removeListener(searchResultCallback);
        }
    }

    @Override
    public LayoutType getLayoutType()
    {
        return LayoutType.Search;
    }

    @Override
    public Observable<String> getNameStream()
    {
        return exactMatchSubject.map(DisplayNameSelector.getInstance()).asObservable();
    }

    @Override
    public Observable<String> getDetailStream()
    {
        return exactMatchSubject.map(TagFormatter.getInstance()).asObservable();
    }

    @Override
    public Observable<String> getTitleStream()
    {
        return exactMatchSubject.map(GroupPathSelector.getInstance()).asObservable();
    }

    @Override
    public Observable<PagedSource<Bitmap>> getAvatarStream()
    {
        // flatMap turns each exact-match group into its image source through HashtagImageFunction.
        return exactMatchSubject.flatMap(HashtagImageFunction.create(this));
    }

    @Override
    public Observable<Boolean> isJoinedStream()
    {
        // Emits searchingState, which is true while load waits on a pending promise.
        return searchingState.asObservable();
    }

    @Override
    public Observable<Boolean> isPendingStream()
    {
        // Emits exactMatchState, which is true when the result has an exact match and is not
        // restricted.
        return exactMatchState.asObservable();
    }

    @Override
    public Observable<Boolean> isMemberStream()
    {
        // Emits emptyState, which is true when the search failed.
        return emptyState.asObservable();
    }

    @Override
    public Observable<Boolean> isLoadingStream()
    {
        // Emits similarGroupsState, which is true when the result is restricted.
        return similarGroupsState.asObservable();
    }

    @Override
    public Observable<Boolean> isEmptyStream()
    {
        // Emits noResultsState, which is true when the result is neither restricted nor has an
        // exact match.
        return noResultsState.asObservable();
    }

    @Override
    public String getDescription()
    {
        return resources.getString(R.string.create_group, JidValidator.formatHashtag(searchTerm));
    }

    @Override
    public String getKey()
    {
        // Formats the no_public_groups_result string with the raw term, while getDescription uses
        // the hashtag-formatted term.
        return resources.getString(R.string.no_public_groups_result, searchTerm);
    }

    @Override
    public void onSelected()
    {
        // Tapping does nothing unless the current search shows an exact match.
        GroupInfo result = exactMatchSubject.getValue();
        // exactMatchSubject can still hold a group from an earlier search, so the state flag
        // decides whether the tap acts.
        if (result != null && Boolean.TRUE.equals(exactMatchState.getValue()))
        {
            mixpanel.track("Public Group Search Exact Match Tapped")
                    .put("Search Term", searchTerm)
                    .put("Tag", result.getHashtag())
                    .put("Total Results", getSecondaryValue())
                    .put("Tapped Position", getPrimaryValue() + 1)
                    .prepare().send();

            loadPublicGroup(result);
        }
    }

    @Override
    public void onRefresh()
    {
        if (listener != null)
        {
            listener.onRefresh();
        }
    }

    @Override
    public void onRetry()
    {
        getNavigator().navigateTo(new OptionalTextViewModel(searchTerm));
    }

    private void applyResult(GroupSearchResult result)
    {
        // Restricted is checked first, so a restricted result shows that state even if it also has
        // an exact match.
        if (result.isRestricted())
        {
            resetStates();
            similarGroupsState.onNext(true);
        }
        else if (result.getExactMatch() != null)
        {
            GroupInfo group = result.getExactMatch();
            // The group is published before the states reset, so subscribers see the new group
            // before exactMatchState turns true.
            exactMatchSubject.onNext(group);

            resetStates();
            exactMatchState.onNext(true);
        }
        else
        {
            resetStates();
            noResultsState.onNext(true);
        }
    }

    private void showEmptyState()
    {
        resetStates();
        emptyState.onNext(true);
    }

    private void resetStates()
    {
        searchingState.onNext(false);
        exactMatchState.onNext(false);
        emptyState.onNext(false);
        similarGroupsState.onNext(false);
        noResultsState.onNext(false);
    }

    interface Listener
    {
        void onRefresh();
    }
}
