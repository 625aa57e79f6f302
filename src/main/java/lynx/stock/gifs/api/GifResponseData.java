package lynx.stock.gifs.api;

import java.util.EnumMap;
import java.util.Map;

/**
 * One GIF of a search result: its id and its renditions by media type.
 */
public final class GifResponseData {

    public enum MediaType {
        GIF, TinyGIF, NanoGIF, MP4, TinyMP4, NanoMP4, WebM, TinyWebM, NanoWebM
    }

    private final String id;
    private final Map<MediaType, GifMedia> media = new EnumMap<>(MediaType.class);

    public GifResponseData(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public GifMedia getMedia(MediaType type) {
        return media.get(type);
    }

    void putMedia(MediaType type, GifMedia m) {
        media.put(type, m);
    }
}
