package lynx.stock.gifs.api;

import java.util.Collections;
import java.util.List;

/**
 * The GIFs a search or the trending list returned, in the server's order.
 */
public final class GifSearchResponse {
    private final List<GifResponseData> results;

    public GifSearchResponse(List<GifResponseData> results) {
        this.results = results == null ? Collections.<GifResponseData>emptyList() : results;
    }

    public List<GifResponseData> getResults() {
        return results;
    }
}
