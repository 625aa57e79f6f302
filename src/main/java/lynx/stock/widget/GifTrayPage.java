package lynx.stock.widget;

/**
 * The pages of the GIF tray, in tab order.
 */
public enum GifTrayPage {
    FEATURED,
    TRENDING,
    EMOJI,
    FAVOURITES
}
