/*
 * Immutable value for one gallery entry: its id, file path, name, whether it is a video, and a
 * duration that is zero for images.
 */
package lynx.stock.gallery;

public final class GalleryItem {
    public final long id;
    public final String path;
    public final String name;
    public final boolean video;
    public final int duration;

    public GalleryItem(long id, String path, String name, boolean video, int duration) {
        this.id = id;
        this.path = path;
        this.name = name;
        this.video = video;
        this.duration = duration;
    }
}
