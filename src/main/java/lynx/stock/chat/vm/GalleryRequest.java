package lynx.stock.chat.vm;

/**
 * A request for a gallery's bundle, as ViewModelHost.loadGalleryBundle takes it.
 */
public interface GalleryRequest {
}
