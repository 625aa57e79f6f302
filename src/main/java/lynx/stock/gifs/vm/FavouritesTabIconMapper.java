/*
 * Stateless singleton Rx mapper from the active tray page to the favourites tab drawable id. It
 * gives the active icon only for FAVOURITES; every other page, including null, yields the
 * non-active icon.
 */
package lynx.stock.gifs.vm;

import lynx.stock.widget.GifTrayPage;

final class FavouritesTabIconMapper implements rx.functions.Func1 {
  private static final FavouritesTabIconMapper INSTANCE = new FavouritesTabIconMapper();

  @Override
  public final Object call(Object activeTab) {
    return activeTab == GifTrayPage.FAVOURITES ? lynx.stock.R.drawable.gif_widget_tab_favourites_active : lynx.stock.R.drawable.gif_widget_tab_favourites_non_active;
  }

  private FavouritesTabIconMapper() {
  }

  public static rx.functions.Func1 getInstance() {
    return INSTANCE;
  }
}
