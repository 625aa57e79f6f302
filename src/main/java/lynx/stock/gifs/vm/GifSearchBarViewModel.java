package lynx.stock.gifs.vm;

import android.content.res.Resources;

import com.zenlafen.stock.Mixpanel;

import javax.inject.Inject;

import kik.core.interfaces.ICommunication;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * The GIF tray's search bar; its fields are filled by GifSearchBarViewModel_MembersInjector.
 * It holds the typed query and the focus; the bar is active while focused or holding a query.
 */
public class GifSearchBarViewModel implements GifSearchViewModel {
  @Inject
  protected Resources resources;
  @Inject
  protected Mixpanel mixpanel;
  @Inject
  protected ICommunication communication;

  private final BehaviorSubject<String> query = BehaviorSubject.create("");
  private final BehaviorSubject<Boolean> focused = BehaviorSubject.create(false);

  /** Maps the bar's active state (GifSearchBarBooleanMapper); a null state counts as inactive. */
  Boolean mapActiveState(Boolean isActive) {
    return isActive != null && isActive;
  }

  /** Whether the bar is in use: focused, or holding a query. */
  public Observable<Boolean> active() {
    return Observable.combineLatest(focused, query, (f, q) -> f || !q.isEmpty())
        .map(GifSearchBarBooleanMapper.create(this)).cast(Boolean.class).distinctUntilChanged();
  }

  @Override
  public Observable<String> query() {
    return query.distinctUntilChanged();
  }

  @Override
  public Observable<String> text() {
    // distinct: the field's own text comes back here through setQuery and is not set on it again
    return query.distinctUntilChanged();
  }

  @Override
  public Observable<String> hint() {
    return Observable.just(resources != null ? resources.getString(lynx.stock.R.string.gif_search_hint) : "");
  }

  @Override
  public Observable<Boolean> focused() {
    return focused.distinctUntilChanged();
  }

  @Override
  public Observable<Integer> selection() {
    return query.map(String::length);
  }

  @Override
  public void onClick() {
    focused.onNext(true);
  }

  @Override
  public void clearSearch() {
    query.onNext("");
  }

  @Override
  public void setQuery(String text) {
    query.onNext(text == null ? "" : text);
  }

  @Override
  public void setFocused(boolean hasFocus) {
    focused.onNext(hasFocus);
  }
}
