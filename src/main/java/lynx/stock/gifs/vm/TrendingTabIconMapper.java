/*
 * Stateless singleton Rx mapper from the active tray page to the trending tab icon. It gives
 * ic_trending_on for TRENDING and ic_trending_off for any other value, null included.
 */
package lynx.stock.gifs.vm;

import lynx.stock.widget.GifTrayPage;

final class TrendingTabIconMapper implements rx.functions.Func1 {
  private static final TrendingTabIconMapper INSTANCE = new TrendingTabIconMapper();

  @Override
  public final Object call(Object activeTab) {
    return activeTab == GifTrayPage.TRENDING ? lynx.stock.R.drawable.ic_trending_on : lynx.stock.R.drawable.ic_trending_off;
  }

  private TrendingTabIconMapper() {
  }

  public static rx.functions.Func1 getInstance() {
    return INSTANCE;
  }
}
