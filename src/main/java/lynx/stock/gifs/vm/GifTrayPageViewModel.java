/*
 * Tracks the selected gif tray page in a BehaviorSubject and derives each tab's icon from it.
 * selectPage pushes the page and notifies the page listener. Each icon getter maps the latest page
 * through its tab's mapper and drops repeated values. After detach, selectPage does nothing
 * because the listener is null.
 */
package lynx.stock.gifs.vm;

import lynx.stock.chat.vm.BaseViewModel;
import lynx.stock.widget.GifTrayPage;

import rx.Observable;

public final class GifTrayPageViewModel extends BaseViewModel implements GifTrayViewModel {
  /**
   * Replays the latest page to new subscribers. Before any selection it has no value, so the icon
   * observables emit nothing.
   */
  private rx.subjects.BehaviorSubject<GifTrayPage> pageSubject = rx.subjects.BehaviorSubject.create();
  private rx.functions.Action1<GifTrayPage> pageListener;

  public GifTrayPageViewModel(rx.functions.Action1<GifTrayPage> pageChangeListener) {
    this.pageListener = pageChangeListener;
  }

  @Override
  public final void detach() {
    pageListener = null;
    super.detach();
  }

  @Override
  public final void selectPage(GifTrayPage targetPage) {
    if (this.pageListener != null) {
      // The subject is updated before the listener runs, so icon subscribers see the new page
      // before the page-change handling starts.
      pageSubject.onNext(targetPage);
      pageListener.call(targetPage);
    }
  }

  @Override
  public final Observable<Integer> getTrendingIcon() {
    // distinctUntilChanged drops repeats: going from FEATURED to EMOJI maps to ic_trending_off
    // both times, so the trending icon emits once.
    return pageSubject.map(TrendingTabIconMapper.getInstance()).distinctUntilChanged();
  }

  @Override
  public final Observable<Integer> getFeaturedIcon() {
    return pageSubject.map(FeaturedTabIconMapper.getInstance()).distinctUntilChanged();
  }

  @Override
  public final Observable<Integer> getEmojiIcon() {
    return pageSubject.map(EmojiTabIconMapper.getInstance()).distinctUntilChanged();
  }

  @Override
  public final Observable<Integer> getFavouritesIcon() {
    return pageSubject.map(FavouritesTabIconMapper.getInstance()).distinctUntilChanged();
  }
}
