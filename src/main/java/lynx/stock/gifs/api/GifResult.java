package lynx.stock.gifs.api;

/**
 * A named GIF set (a category or a featured term): tapping it searches for its term; its preview
 * is one GIF of the set.
 */
public final class GifResult {
    private final String id;
    private final String name;
    private final String searchTerm;
    private final boolean featured;
    private final GifResponseData responseData;

    public GifResult(String id, String name, String searchTerm, boolean featured, GifResponseData responseData) {
        this.id = id;
        this.name = name;
        this.searchTerm = searchTerm;
        this.featured = featured;
        this.responseData = responseData;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSearchTerm() {
        return searchTerm;
    }

    public boolean isFeatured() {
        return featured;
    }

    public GifResponseData getResponseData() {
        return responseData;
    }
}
