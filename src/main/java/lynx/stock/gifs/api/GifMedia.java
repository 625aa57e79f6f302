package lynx.stock.gifs.api;

/**
 * One rendition of a GIF: where it is and its size in pixels (0 when unknown).
 */
public final class GifMedia {
    private final String url;
    private final int width;
    private final int height;

    public GifMedia(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
