package lynx.stock.gifs.vm;

import android.content.res.Configuration;
import android.content.res.Resources;

import com.fenterex.events.Promise;

import java.util.List;

import javax.inject.Inject;

import lynx.stock.chat.fragment.KikChatFragment;
import lynx.stock.chat.vm.IdentifiedViewModel;
import lynx.stock.chat.vm.ListViewModel;
import lynx.stock.gifs.api.GifApiProvider;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * A page of the GIF tray: a list of GIF cells loaded from the GIF API, with its loading and
 * has-results states and the position its list scrolls to.
 */
public abstract class AbstractGifPageViewModel<ItemViewModel extends IdentifiedViewModel, DataType> extends ListViewModel<ItemViewModel> {
  @Inject
  protected Resources resources;

  protected final GifApiProvider gifApiProvider;
  protected final KikChatFragment.Callback chatFragmentBinder;
  private final Runnable scrollListener;

  protected final BehaviorSubject<Boolean> loading = BehaviorSubject.create(false);
  protected final BehaviorSubject<Boolean> hasResults = BehaviorSubject.create(true);
  private final BehaviorSubject<Integer> scrollPosition = BehaviorSubject.create(0);
  protected Promise<List<DataType>> searchPromise;

  protected AbstractGifPageViewModel(GifApiProvider gifApiProvider, KikChatFragment.Callback chatFragmentBinder, Runnable scrollListener) {
    this.gifApiProvider = gifApiProvider;
    this.chatFragmentBinder = chatFragmentBinder;
    this.scrollListener = scrollListener;
  }

  public abstract IdentifiedViewModel getItemViewModel(int position);

  public abstract int getItemCount();

  /** Loads the page again (a tap on the retry view). */
  public abstract void reload();

  @SuppressWarnings("unchecked")
  @Override
  protected ItemViewModel createItem(int position) {
    return (ItemViewModel) getItemViewModel(position);
  }

  @Override
  public int getCount() {
    return getItemCount();
  }

  @Override
  public void detach() {
    if (searchPromise != null) {
      searchPromise.cancel();
    }
    super.detach();
  }

  /** The item view models built so far and still alive. */
  protected final List<ItemViewModel> getItemViewModels() {
    return getItems();
  }

  protected void onDataChanged() {
    notifyDataSetChanged();
  }

  /** A new search starts from the top of the list. */
  protected void onSearchStarted() {
    if (searchPromise != null) {
      searchPromise.cancel();
    }
    scrollPosition.onNext(0);
  }

  protected void onResultsLoaded() {
    scrollPosition.onNext(0);
  }

  /** The user scrolled the page (GifRecyclerView's scroll touches). */
  public void onScrolled() {
    if (scrollListener != null) {
      scrollListener.run();
    }
  }

  protected final boolean isLandscape() {
    return resources != null && resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
  }

  public Observable<Integer> scrollPosition() {
    return scrollPosition;
  }

  public Observable<Boolean> empty() {
    return hasResults.map(has -> !has);
  }

  public Observable<Boolean> isLoading() {
    return loading;
  }
}
