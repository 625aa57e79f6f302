package lynx.stock.gifs.vm;

import lynx.stock.widget.GifTrayPage;

import rx.Observable;

/** The GIF tray's tab bar (GifWidgetTabBarBinding): the selected page and each tab's icon. */
public interface GifTrayViewModel {
  void selectPage(GifTrayPage page);

  Observable<Integer> getTrendingIcon();

  Observable<Integer> getFeaturedIcon();

  Observable<Integer> getEmojiIcon();

  Observable<Integer> getFavouritesIcon();

  /** The binding's names for the icons. */
  default Observable<Integer> trendingIcon() {
    return getTrendingIcon();
  }

  default Observable<Integer> featuredIcon() {
    return getFeaturedIcon();
  }

  default Observable<Integer> emojiIcon() {
    return getEmojiIcon();
  }

  default Observable<Integer> favouritesIcon() {
    return getFavouritesIcon();
  }
}
