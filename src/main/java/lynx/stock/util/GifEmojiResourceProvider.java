package lynx.stock.util;

/**
 * The resources of the GIF tray's emoji list, injected into GifEmojiListViewModel; ImageModule's
 * ImageFactory builds GifEmojiResourceProviderImpl for it.
 */
public interface GifEmojiResourceProvider {
}
