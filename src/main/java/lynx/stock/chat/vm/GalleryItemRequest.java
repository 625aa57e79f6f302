package lynx.stock.chat.vm;

/**
 * A request for one gallery item's bundle, as ViewModelHost.loadGalleryItemBundle takes it.
 */
public interface GalleryItemRequest {
}
