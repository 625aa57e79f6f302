/*
 * Page view model for gif search results. search clears the list and cached first frames, then
 * asks the GifApiProvider for default results (empty query) or a PG-13 search in the device
 * locale. The answer flows through a promise wrapped by Promises.withTimeout. Success replaces
 * results. Failure sends an analytics event noting whether it was a timeout. When the promise
 * finishes, loading and hasResults are updated. Item view models are built per position, with a
 * callback that writes their first frame back into the cache under the gif id.
 */
package lynx.stock.gifs.vm;

import android.graphics.drawable.Drawable;

import com.fenterex.components.CoreComponent;
import com.fenterex.events.Promise;
import com.fenterex.events.PromiseCallback;
import com.fenterex.events.Promises;
import com.fenterex.sdkutils.ListenerUtils;
import com.zenlafen.stock.Mixpanel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

import kik.core.interfaces.ICommunication;

import lynx.stock.chat.fragment.KikChatFragment;
import lynx.stock.chat.vm.IdentifiedViewModel;
import lynx.stock.chat.vm.ViewModelHost;
import lynx.stock.gifs.api.GifApiProvider;
import lynx.stock.gifs.api.GifResponseData;
import lynx.stock.gifs.api.GifSearchResponse;
import lynx.stock.internal.platform.PlatformHelper;
import lynx.stock.util.DisplayFormatUtil;

public class GifSearchResultsViewModel extends AbstractGifPageViewModel<GifListItemViewModel, GifResponseData> implements SearchResultViewModel {
  @Inject
  protected Mixpanel mixpanel;
  @Inject
  protected ICommunication communication;

  /**
   * getItemKey, getItemCount and createViewModel all index into this list. A successful search
   * replaces it with the list the promise resolved with.
   */
  protected List<GifResponseData> results = new ArrayList<>();
  /**
   * First-frame drawables keyed by gif id (getItemKey). GifResultDrawableCallback fills it, each
   * new item view model receives the stored entry, and each search clears it.
   */
  protected Map<String, Drawable> drawables = new HashMap<>();
  protected rx.functions.Action1<GifListItemViewModel> itemListener;

  public GifSearchResultsViewModel(GifApiProvider gifProvider, KikChatFragment.Callback chatFragmentBinder, rx.functions.Action1<GifListItemViewModel> listener, Runnable scrollListener) {
    super(gifProvider, chatFragmentBinder, scrollListener);
    this.itemListener = listener;
  }

  @Override
  public IdentifiedViewModel getItemViewModel(int position) {
    // Each call builds a new item view model; nothing here reuses an earlier one for the same
    // position.
    return createViewModel(position);
  }

  @Override
  public void attach(CoreComponent coreComponent, ViewModelHost viewModelHost) {
    coreComponent.injectGifSearchResultsViewModel(this);
    super.attach(coreComponent, viewModelHost);
  }

  @Override
  public final void detach() {
    // With the listener cleared, item view models created after detach get a null listener.
    itemListener = null;
    super.detach();
  }

  @Override
  public final String getItemKey(int i) {
    // The position must lie in 0 to getItemCount()-1; List.get throws IndexOutOfBoundsException
    // otherwise.
    return this.results != null ? this.results.get(i).getId() : "";
  }

  @Override
  public final int getItemCount() {
    return this.results != null ? this.results.size() : 0;
  }

  public GifListItemViewModel createViewModel(int position) {
    // A gif with no cached entry gets null here. The position-bound callback stores its frame when
    // invoked, so later creations for that key receive it.
    return new GifResultItemViewModel(results.get(position), drawables.get(getItemKey(position)), itemListener,
        GifResultDrawableCallback.create(this, position),
        PlatformHelper.getDefault());
  }

  /**
   * Cache key comes from the current results at this position, e.g. position 2 stores under
   * results.get(2).getId().
   */
  protected final void cacheDrawable(int position, Drawable drawable) {
    this.drawables.put(getItemKey(position), drawable);
  }

  public final void search(String query) {
    onSearchStarted();
    loading.onNext(true);
    // Clearing before onDataChanged means the page is told about an empty list while loading is
    // true.
    results.clear();
    drawables.clear();
    onDataChanged();

    // observeSearchResults watches this promise. With no gifApiProvider, nothing here resolves or
    // fails it.
    Promise<List<GifResponseData>> mergedPromise = new Promise<>();
    if (gifApiProvider != null) {
      // succeeded clears list before copying the response into it, so a repeated callback does not
      // add entries twice.
      final List<GifResponseData> list = new ArrayList<>();
      Promise<GifSearchResponse> promise;
      // A null or empty query, as sent by reload, takes default results instead of a search.
      if (DisplayFormatUtil.isNullOrEmpty(query)) {
        promise = gifApiProvider.getDefaultResults();
      } else {
        promise = gifApiProvider.search(query, GifApiProvider.GifSearchRating.GifSearchRatingPG13, Locale.getDefault());
      }
      promise.addListener(new PromiseCallback() {
        @Override
        public final void succeeded(Object o) {
          GifSearchResponse gifSearchResponse = ((GifSearchResponse) o);
          list.clear();
          // An empty response resolves with an empty list, which later makes done publish false to
          // hasResults.
          list.addAll(gifSearchResponse.getResults());
          mergedPromise.resolve(list);
        }

        @Override
        public final void failed(Throwable throwable) {
          mergedPromise.fail(throwable);
        }
      });
      // Cancelling mergedPromise cancels the API request underneath, so cancellation travels from
      // the timeout wrapper down to the network call.
      mergedPromise.addListener(new PromiseCallback<List<GifResponseData>>() {
        @Override
        public final void cancelled() {
          promise.cancel();
        }
      });
    }

    this.observeSearchResults(mergedPromise, query);
  }

  protected final void observeSearchResults(final Promise<List<GifResponseData>> gifPromise, final String query) {
    // searchPromise is replaced on every call, and 7500L is the timeout value given to
    // Promises.withTimeout.
    searchPromise = Promises.withTimeout(gifPromise, 7500L);
    searchPromise.addListener(ListenerUtils.wrap(new PromiseCallback() {
      @Override
      public final void succeeded(Object list) {
        // The raw cast relies on the promise resolving with a List of GifResponseData, which is
        // what search resolves mergedPromise with.
        GifSearchResultsViewModel.this.results = (List) list;
        onDataChanged();
        onResultsLoaded();
      }

      @Override
      public final void failed(Throwable throwable) {
        // The two branches send the same event and differ only in the Timed Out flag. It is true
        // only when the failure is a TimeoutException.
        if (throwable instanceof TimeoutException) {
          mixpanel.track("GIF Search Failed").put("Is Landscape", isLandscape()).put("Search Query", query).put("Timed Out", true).put("Network Is Connected", GifSearchResultsViewModel.this.communication.isRunning()).send();
        } else {
          mixpanel.track("GIF Search Failed").put("Is Landscape", isLandscape()).put("Search Query", query).put("Timed Out", false).put("Network Is Connected", GifSearchResultsViewModel.this.communication.isRunning()).send();
        }
        // results stays as it was. When called from search, that is the list cleared at the start,
        // so the page is redrawn empty.
        onDataChanged();
      }

      @Override
      public final void cancelled() {
        // Cancelling the wrapper cancels gifPromise, which is mergedPromise when called from
        // search. Its own cancel listener then cancels the API promise.
        gifPromise.cancel();
      }

      @Override
      public final void done() {
        // loading is reset, and hasResults gets getItemCount() > 0: false for 0 items, true for 1
        // or more.
        GifSearchResultsViewModel.this.loading.onNext(false);
        GifSearchResultsViewModel.this.hasResults.onNext(getItemCount() > 0);
      }
    }));
  }

  @Override
  public void reload() {
    // null takes the default-results branch of search.
    search(null);
  }

  @Override
  protected final void onDataChanged() {
    // Every current item view model is detached first, so items built from the old list release
    // their state before the base class handles the change.
    for (GifListItemViewModel item : this.getItemViewModels()) {
      item.detach();
    }
    super.onDataChanged();
  }
}
