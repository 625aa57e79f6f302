/*
 * Stateless singleton Rx mapper that turns the active tray page into the emoji tab's drawable id.
 * It gives the "on" icon for EMOJI and the "off" icon for any other page.
 */
package lynx.stock.gifs.vm;

import lynx.stock.widget.GifTrayPage;

final class EmojiTabIconMapper implements rx.functions.Func1 {
  private static final EmojiTabIconMapper INSTANCE = new EmojiTabIconMapper();

  @Override
  public final Object call(Object activeTab) {
    return activeTab == GifTrayPage.EMOJI ? lynx.stock.R.drawable.ic_gif_emoji_on : lynx.stock.R.drawable.ic_gif_emoji_off;
  }

  private EmojiTabIconMapper() {
  }

  public static rx.functions.Func1 getInstance() {
    return INSTANCE;
  }
}
